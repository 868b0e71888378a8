package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server form or action page (ActionView; the "ApiFormShowList" extra): its title, its fields
 * (actions, ActionItem2), its buttons, the items it offers, and how it is laid out (mode 0 builds
 * each field separately).
 */
public class ActionData implements Serializable {
    private static final long serialVersionUID = 1283950118212716549L;
    public StatusInfo status;
    public String title = "";
    public int mode;
    public ArrayList<ActionItem2> actions = new ArrayList<ActionItem2>();
    public ArrayList<ActionItem> buttons = new ArrayList<ActionItem>();
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    public ActionData(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        title = resource.has("Title") ? resource.getString("Title") : "";
        mode = resource.has("Mode") ? resource.getInt("Mode") : 0;
        if (resource.has("Actions")) {
            JsonArray jsonArray = resource.getJsonArray("Actions");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                actions.add(new ActionItem2(jsonArray.getJsonObject(i)));
            }
        }
        buttons = BaseItem.readActions(resource, "Buttons");
        items = BaseItem.readActions(resource, "ActionItems");
    }
}
