/*
 * One notification parsed from JSON: an id, text and a download URL, each defaulting to 0 or empty
 * text when missing. The source must be non-null.
 */
package unnamed;

public final class NotifyItem {
    public int notifyId = 0;
    public String notifyText = "";
    public String downloadUrl = "";
    public NotifyItem(ApiJson resource) throws ApiException {
        notifyId = resource.has("NotifyID") ? resource.getInt("NotifyID") : 0;
        notifyText = resource.has("NotifyTxt") ? resource.getString("NotifyTxt") : "";
        downloadUrl = resource.has("DownURL") ? resource.getString("DownURL") : "";
    }
}
