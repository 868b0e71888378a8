package unnamed;

/**
 * A list row with a thumbnail, as the full list (ItemListAdapter) draws it.
 */
public class ListItem extends BaseItem {
    private static final long serialVersionUID = 3370125683641139186L;
    public String thumbUrl = "";

    public ListItem() {
    }

    public ListItem(ApiJson resource) throws ApiException {
        super(resource);
        if (resource != null) {
            thumbUrl = resource.has("ThumbUrl") ? resource.getString("ThumbUrl") : "";
        }
    }
}
