package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A numbered group of actions, opened as sub tabs when it holds more than one. As a home menu
 * entry it also has a title, a subtitle and an icon (iconUrl with "{0}" for the size, cached
 * under cacheKey).
 */
public class ActionGroup implements Serializable {
    private static final long serialVersionUID = 2196351180441962710L;
    public int id;
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
    public String title = "";
    public String subtitle = "";
    public String iconUrl = "";
    public String cacheKey = "";

    public ActionGroup() {
    }

    /**
     * Reads "Id", the "ActionItems" array, "Title", "Subtitle", "IconUrl" and "CacheKey" (the id
     * when absent).
     */
    public ActionGroup(ApiJson resource) throws ApiException {
        if (resource != null) {
            id = resource.has("Id") ? resource.getInt("Id") : 0;
            title = resource.has("Title") ? resource.getString("Title") : "";
            subtitle = resource.has("Subtitle") ? resource.getString("Subtitle") : "";
            iconUrl = resource.has("IconUrl") ? resource.getString("IconUrl") : "";
            cacheKey = resource.has("CacheKey") ? resource.getString("CacheKey") : String.valueOf(id);
            if (resource.has("ActionItems")) {
                JsonArray jsonArray = resource.getJsonArray("ActionItems");
                for (int i = 0; i < jsonArray.list.size(); i++) {
                    items.add(new ActionItem(jsonArray.getJsonObject(i)));
                }
            }
        }
    }
}
