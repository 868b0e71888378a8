/*
 * Parses an update check reply: new last id, count, content, zhuiType and zhuiId, read only when
 * the status reports success.
 */
package unnamed;

public final class UpdateResponse {
    public String newLastId = "";
    public String newContent = "";
    public int zhuiType = 0;
    public int zhuiId = 0;
    public int newCount = 0;
    public StatusInfo statusInfo;
    
    public UpdateResponse(ApiJson resource) throws ApiException{
        statusInfo = new StatusInfo(resource.getJsonObject("StatusInfo"));
        if (statusInfo.success) {
            // A missing id defaults to the text "0", while a failed status leaves it as empty
            // text.
            newLastId = resource.has("NewLastID") ? resource.getString("NewLastID") : "0";
            newCount = resource.has("NewCount") ? resource.getInt("NewCount") : 0;
            newContent = resource.has("NewContent") ? resource.getString("NewContent") : "";
            zhuiType = resource.has("ZhuiType") ? resource.getInt("ZhuiType") : 0;
            zhuiId = resource.has("ZhuiID") ? resource.getInt("ZhuiID") : 0;
        }
    }
}
