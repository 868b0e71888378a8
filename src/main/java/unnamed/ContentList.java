package unnamed;

import java.util.ArrayList;

/**
 * The app's list of content entries, loaded at start.
 */
public class ContentList {
    public StatusInfo statusInfo;
    public ArrayList<ContentItem> items = new ArrayList<ContentItem>();

    public ContentList(ApiJson resource) throws ApiException {
        statusInfo = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        if (resource.has("Items")) {
            JsonArray jsonArray = resource.getJsonArray("Items");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                items.add(new ContentItem(jsonArray.getJsonObject(i)));
            }
        }
    }
}
