package unnamed;

import java.util.ArrayList;

/**
 * The reply to a catalog request: the choices of a dependent form field.
 */
public class ResponseWrapper {
    public StatusInfo status;
    public ArrayList<CatalogItem> items = new ArrayList<CatalogItem>();

    public ResponseWrapper(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        items = ActionItem2.readChoices(resource, "Items");
    }
}
