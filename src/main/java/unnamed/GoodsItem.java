/*
 * Reads one listed goods entry from a server object: an absent key leaves empty text, or a null
 * action.
 */
package unnamed;

import java.io.Serializable;

/**
 * Goods listed on a commodity page.
 */
public final class GoodsItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name = "";
    public String imageUrl = "";
    public ActionItem action;

    /**
     * resource must not be null, because has is called on it directly.
     */
    public GoodsItem(ApiJson resource) throws ApiException {
        name = resource.has("Name") ? resource.getString("Name") : "";
        imageUrl = resource.has("ImageUrl") ? resource.getString("ImageUrl") : "";
        action = resource.has("Action") ? new ActionItem(resource.getJsonObject("Action")) : null;
    }
}
