/*
 * Parses a notification list reply. When the status reports success, each element of the "Items"
 * array becomes a NotifyItem, appended in order; otherwise items stays empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListResponse {
    public ArrayList<NotifyItem> items = new ArrayList<NotifyItem>();
    private StatusInfo statusInfo;

    public ItemListResponse(ApiJson jRousource) throws ApiException {
        // StatusInfo is given null when the key is missing, and its success flag alone decides
        // whether anything else is read.
        statusInfo = new StatusInfo(jRousource.has("StatusInfo") ? jRousource.getJsonObject("StatusInfo") : null);
        if (statusInfo.success) {
            PageInfo pageInfo = new PageInfo(jRousource.has("PageInfo") ? jRousource.getJsonObject("PageInfo") : null);
            if (jRousource.has("NewLastID")) {
                int newLastId = jRousource.getInt("NewLastID");
            }
            if (jRousource.has("Items")) {
                JsonArray jsonArray = jRousource.getJsonArray("Items");
                int len2 = jsonArray.list.size();
                for (int i = 0; i < len2; i++) {
                    items.add(new NotifyItem(jsonArray.getJsonObject(i)));
                }
            }
        }
    }
}
