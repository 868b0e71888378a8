/*
 * Parses one page module: its id, its ModuleStyle and its ContentItem entries from "MItems". A
 * null source leaves moduleId 0, style null and items empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ModuleBlock implements Serializable {
    private static final long serialVersionUID = 3056726493455503183L;
    public int moduleId;
    public ModuleStyle style;
    /**
     * Raw list that this constructor fills only with ContentItem instances, so readers must cast
     * each element.
     */
    public ArrayList items = new ArrayList();
    public ModuleBlock(ApiJson resource)
            throws ApiException {
        if (resource != null) {
            if (resource.has("ModuleItemID")) {
                int moduleItemId = resource.getInt("ModuleItemID");
            }
            moduleId = resource.has("ModuleID") ? resource.getInt("ModuleID") : 0;
            // Style is built even when the key is absent, receiving null, so style is non-null
            // whenever the source is.
            style = new ModuleStyle(resource.has("ModuleStyle") ? resource.getJsonObject("ModuleStyle") : null);
            if (resource.has("MItems")) {
                JsonArray jsonArray = resource.getJsonArray("MItems");
                int count = jsonArray.list.size();
                for (int i = 0; i < count; i++) {
                    items.add(new ContentItem(jsonArray.getJsonObject(i)));
                }
            }
        }
    }
}
