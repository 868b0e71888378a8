package unnamed;

import java.io.Serializable;

/**
 * Other goods recommended on the goods page: picture, price and the action that opens it.
 */
public final class RelatedItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String picture = "";
    public Price price;
    public ActionItem url;

    public RelatedItem(ApiJson resource) throws ApiException {
        picture = resource.has("Picture") ? resource.getString("Picture") : "";
        price = new Price(resource.has("Price") ? resource.getJsonObject("Price") : null);
        url = resource.has("Url") ? new ActionItem(resource.getJsonObject("Url")) : null;
    }
}
