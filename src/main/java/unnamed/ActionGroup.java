package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A numbered group of actions, opened as sub tabs when it holds more than one.
 */
public class ActionGroup implements Serializable {
    private static final long serialVersionUID = 2196351180441962710L;
    public int id;
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    public ActionGroup() {
    }

    /**
     * Reads "Id" and the "ActionItems" array.
     */
    public ActionGroup(ApiJson resource) throws ApiException {
        if (resource != null) {
            id = resource.has("Id") ? resource.getInt("Id") : 0;
            if (resource.has("ActionItems")) {
                JsonArray jsonArray = resource.getJsonArray("ActionItems");
                for (int i = 0; i < jsonArray.list.size(); i++) {
                    items.add(new ActionItem(jsonArray.getJsonObject(i)));
                }
            }
        }
    }
}
