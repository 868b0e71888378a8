/*
 * Builds one serializable content entry from a JSON object. Each field takes its value only when
 * its key is present, and a fixed default otherwise. It then parses the nested content object and
 * any list of action items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ContentItem implements Serializable {
    private static final long serialVersionUID = 676407609820207985L;
    public String title;
    public String imageUrl;
    public int width;
    public int height;
    public String addDate = "";
    public String summary = "";
    public boolean isHot;
    public ContentObject cObject = null;
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
    
    public ContentItem(ApiJson rousource) throws ApiException {
        // A null source leaves title and imageUrl null, addDate and summary empty, cObject null
        // and items an empty list.
        if (rousource != null) {
            title = rousource.has("Title") ? rousource.getString("Title") : "";
            imageUrl = rousource.has("IMG") ? rousource.getString("IMG") : "";
            width = rousource.has("W") ? rousource.getInt("W") : 0;
            height = rousource.has("H") ? rousource.getInt("H") : 0;
            addDate = rousource.has("AddDate") ? rousource.getString("AddDate") : "";
            summary = rousource.has("Summary") ? rousource.getString("Summary") : "";
            isHot = rousource.has("IsHot") ? rousource.getBoolean("IsHot") : false;
            // For a non-null source a ContentObject is built even when the key is missing,
            // receiving null, so cObject is set whenever this line runs.
            cObject = new ContentObject(rousource.has("CObject") ? rousource.getJsonObject("CObject") : null);
            
            if (rousource.has("ActionItems")) {
                JsonArray jsonArray = rousource.getJsonArray("ActionItems");
                // Elements are appended in array order, so items keeps the server's ordering.
                int count = jsonArray.list.size();
                for (int i = 0; i < count; i++) {
                    items.add(new ActionItem(jsonArray.getJsonObject(i)));
                }
            }
        }
    }
}
