package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "StatusInfo" object of a server reply: whether the call succeeded, the message to show,
 * and the actions the user may choose from (shown before a reload entry unless refreshDisabled).
 * Read from null (key absent) it is a failure with an empty message.
 */
public class StatusInfo implements Serializable {
    private static final long serialVersionUID = 4431865112437530571L;
    public boolean success;
    public String message = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public boolean refreshDisabled;

    public StatusInfo(ApiJson resource) throws ApiException {
        if (resource != null) {
            success = resource.has("Status") && resource.getString("Status").equals("1");
            message = resource.has("Message") ? resource.getString("Message") : "";
            refreshDisabled = resource.has("RefreshDisabled") ? resource.getBoolean("RefreshDisabled") : false;
            if (resource.has("ActionItems")) {
                JsonArray jsonArray = resource.getJsonArray("ActionItems");
                for (int i = 0; i < jsonArray.list.size(); i++) {
                    actions.add(new ActionItem(jsonArray.getJsonObject(i)));
                }
            }
        }
    }
}
