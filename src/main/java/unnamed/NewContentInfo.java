package unnamed;

/**
 * A new-content notice, from a push message or the new-content check: which content to open
 * (zhuiType 1 an item, 2 a group, with zhuiId) and the text to show. The Bundle keys are the JSON
 * keys.
 */
public class NewContentInfo {
    public int scId;
    public int softId;
    public long newLastId;
    public String newContent = "";
    public int zhuiType;
    public int zhuiId;

    public NewContentInfo() {
    }

    public NewContentInfo(ApiJson resource) throws ApiException {
        scId = resource.has("SCID") ? resource.getInt("SCID") : 0;
        softId = resource.has("SoftID") ? resource.getInt("SoftID") : 0;
        newLastId = resource.has("NewLastID") ? resource.getLong("NewLastID") : 0;
        newContent = resource.has("NewContent") ? resource.getString("NewContent") : "";
        zhuiType = resource.has("ZhuiType") ? resource.getInt("ZhuiType") : 0;
        zhuiId = resource.has("ZhuiID") ? resource.getInt("ZhuiID") : 0;
    }
}
