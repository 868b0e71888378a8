package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a list page. detail, extra, style and content carry the typed parts that some list
 * styles draw (a shop item, a forum post, a location ...); each is null when its key is absent.
 */
public class BaseItem implements Serializable {
    private static final long serialVersionUID = -1466032411329870262L;
    public String title = "";
    public String summary = "";
    public String addDate = "";
    public String comment = "";
    public String imageUrl = "";
    public String iconBig = "";
    public String iconSmall = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public ContentObject detail;
    public ContentObject extra;
    public ContentObject style;
    public ContentObject content;

    public BaseItem() {
    }

    public BaseItem(ApiJson resource) throws ApiException {
        if (resource == null) {
            return;
        }
        title = resource.has("Title") ? resource.getString("Title") : "";
        summary = resource.has("Summary") ? resource.getString("Summary") : "";
        addDate = resource.has("AddDate") ? resource.getString("AddDate") : "";
        comment = resource.has("Comment") ? resource.getString("Comment") : "";
        imageUrl = resource.has("IMG") ? resource.getString("IMG") : "";
        iconBig = resource.has("IconBig") ? resource.getString("IconBig") : "";
        iconSmall = resource.has("IconSmall") ? resource.getString("IconSmall") : "";
        actions = readActions(resource, "ActionItems");
        detail = resource.has("Detail") ? new ContentObject(resource.getJsonObject("Detail")) : null;
        extra = resource.has("Extra") ? new ContentObject(resource.getJsonObject("Extra")) : null;
        style = resource.has("Style") ? new ContentObject(resource.getJsonObject("Style")) : null;
        content = resource.has("Content") ? new ContentObject(resource.getJsonObject("Content")) : null;
    }

    /**
     * The ActionItems under key, in order; empty when the key is absent.
     */
    static ArrayList<ActionItem> readActions(ApiJson resource, String key) throws ApiException {
        ArrayList<ActionItem> list = new ArrayList<ActionItem>();
        if (resource != null && resource.has(key)) {
            JsonArray jsonArray = resource.getJsonArray(key);
            for (int i = 0; i < jsonArray.list.size(); i++) {
                list.add(new ActionItem(jsonArray.getJsonObject(i)));
            }
        }
        return list;
    }
}
