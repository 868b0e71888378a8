package unnamed;

import java.io.Serializable;

/**
 * The shop selling the goods on the goods page.
 */
public final class OwnerShop implements Serializable {
    private static final long serialVersionUID = 1L;
    public long id;
    public String name = "";
    public String comment = "";
    public String picture = "";
    /** True when the goods is sold for another shop, named by from. */
    public boolean joinInSale;
    public String from = "";
    /** Opens the shop. */
    public ActionItem detailLink;
    /** Opens a conversation with the shop. */
    public ActionItem groupAction;

    public OwnerShop(ApiJson resource) throws ApiException {
        id = resource.has("Id") ? resource.getLong("Id") : 0;
        name = resource.has("Name") ? resource.getString("Name") : "";
        comment = resource.has("Comment") ? resource.getString("Comment") : "";
        picture = resource.has("Picture") ? resource.getString("Picture") : "";
        joinInSale = resource.has("JoinInSale") ? resource.getBoolean("JoinInSale") : false;
        from = resource.has("From") ? resource.getString("From") : "";
        detailLink = resource.has("DetailLink") ? new ActionItem(resource.getJsonObject("DetailLink")) : null;
        groupAction = resource.has("GroupAction") ? new ActionItem(resource.getJsonObject("GroupAction")) : null;
    }
}
