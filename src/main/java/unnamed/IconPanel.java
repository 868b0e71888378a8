package unnamed;

import java.io.Serializable;

/**
 * An icon line of a commodity page with a title and a badge, opening an action.
 */
public final class IconPanel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title = "";
    public String imageUrl = "";
    public String badge = "";
    public ActionItem action;

    public IconPanel(ApiJson resource) throws ApiException {
        if (resource != null) {
            title = resource.has("Title") ? resource.getString("Title") : "";
            imageUrl = resource.has("ImageUrl") ? resource.getString("ImageUrl") : "";
            badge = resource.has("Badge") ? resource.getString("Badge") : "";
            action = resource.has("Action") ? new ActionItem(resource.getJsonObject("Action")) : null;
        }
    }
}
