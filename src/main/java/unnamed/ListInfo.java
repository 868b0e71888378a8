package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list: its rows (listItems) or its sections (fullSections), the page position, the
 * page's own actions and menu, and a line of extra information shown above the rows (or instead
 * of them when there are none).
 */
public class ListInfo implements Serializable {
    private static final long serialVersionUID = 8203362520447981190L;
    public StatusInfo statusInfo;
    public String title = "";
    public String extraInfo = "";
    /** The id of the section this page lists, "" for the top level. */
    public String url = "";
    public PageInfo pageInfo;
    public ArrayList<ListItem> listItems = new ArrayList<ListItem>();
    public ArrayList<FullSection> fullSections = new ArrayList<FullSection>();
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();

    /**
     * statusInfo and pageInfo are always built (from null when absent: a failure, page 1 of 1).
     * The rest is read on success only.
     */
    public ListInfo(ApiJson resource) throws ApiException {
        statusInfo = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        pageInfo = new PageInfo(resource.has("PageInfo") ? resource.getJsonObject("PageInfo") : null);
        if (!statusInfo.success) {
            return;
        }
        title = resource.has("Title") ? resource.getString("Title") : "";
        extraInfo = resource.has("ExtraInfo") ? resource.getString("ExtraInfo") : "";
        url = resource.has("Url") ? resource.getString("Url") : "";
        if (resource.has("Items")) {
            JsonArray jsonArray = resource.getJsonArray("Items");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                listItems.add(new ListItem(jsonArray.getJsonObject(i)));
            }
        }
        if (resource.has("FullSections")) {
            JsonArray jsonArray = resource.getJsonArray("FullSections");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                fullSections.add(new FullSection(jsonArray.getJsonObject(i)));
            }
        }
        actions = BaseItem.readActions(resource, "ActionItems");
        menuItems = BaseItem.readActions(resource, "MenuItems");
    }
}
