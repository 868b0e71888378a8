package unnamed;

import java.io.Serializable;

/**
 * One choice of a form field: the text shown and the value sent.
 */
public class CatalogItem implements Serializable {
    private static final long serialVersionUID = 2375990384751601427L;
    public String name = "";
    public String value = "";

    public CatalogItem(ApiJson resource) throws ApiException {
        if (resource != null) {
            name = resource.has("Name") ? resource.getString("Name") : "";
            value = resource.has("Value") ? resource.getString("Value") : "";
        }
    }
}
