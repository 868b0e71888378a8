/*
 * Parses one page of the reply that lists the latest message of each conversation. A missing key
 * leaves its default: an empty title or no items. StatusInfo and PageInfo are then built from
 * null, so neither field is left null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the latest message of each conversation.
 */
public final class LastMessageResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public StatusInfo status;
    public String title = "";
    public ArrayList<MessageItem> items = new ArrayList<MessageItem>();
    public PageInfo pageInfo;

    public LastMessageResult(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        title = resource.has("Title") ? resource.getString("Title") : "";
        if (resource.has("Items")) {
            JsonArray jsonArray = resource.getJsonArray("Items");
            // Each Items element becomes one MessageItem, kept in the reply's order.
            for (int i = 0; i < jsonArray.list.size(); i++) {
                items.add(new MessageItem(jsonArray.getJsonObject(i)));
            }
        }
        pageInfo = new PageInfo(resource.has("PageInfo") ? resource.getJsonObject("PageInfo") : null);
    }
}
