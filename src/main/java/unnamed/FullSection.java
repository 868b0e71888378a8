package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A section of a list page: a titled entry with an image that opens its own sub list, found by
 * id, or runs one of its actions.
 */
public class FullSection implements Serializable {
    private static final long serialVersionUID = -2787420587902377530L;
    public String id = "";
    public int type;
    public String title = "";
    public String imageUrl = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public FullSection() {
    }

    public FullSection(ApiJson resource) throws ApiException {
        if (resource != null) {
            id = resource.has("Id") ? resource.getString("Id") : "";
            type = resource.has("Type") ? resource.getInt("Type") : 0;
            title = resource.has("Title") ? resource.getString("Title") : "";
            imageUrl = resource.has("IMG") ? resource.getString("IMG") : "";
            actions = BaseItem.readActions(resource, "ActionItems");
        }
    }
}
