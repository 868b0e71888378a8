package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content (HTML) page: its title, its body (html), its menu, and the actions its links open by
 * index. Passed on as the "HtmlPageInfo" extra.
 */
public class ActionSet implements Serializable {
    private static final long serialVersionUID = -1049436470093418233L;
    public StatusInfo statusInfo;
    public String title = "";
    public String html = "";
    public ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public ActionSet(ApiJson resource) throws ApiException {
        statusInfo = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        title = resource.has("Title") ? resource.getString("Title") : "";
        html = resource.has("Html") ? resource.getString("Html") : "";
        menuItems = BaseItem.readActions(resource, "MenuItems");
        actions = BaseItem.readActions(resource, "ActionItems");
    }
}
