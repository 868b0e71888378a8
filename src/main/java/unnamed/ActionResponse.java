package unnamed;

import java.util.ArrayList;

/**
 * The reply to running an action on the server: its status, and the actions it hands back (one is
 * opened at once, several are offered as choices).
 */
public class ActionResponse {
    public StatusInfo status;
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    public ActionResponse(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        items = BaseItem.readActions(resource, "ActionItems");
    }
}
