/*
 * Reads one linked text line of a commodity page from a JSON object. A null object leaves the
 * three texts empty and the action null, and so does each missing key on its own.
 */
package unnamed;

import java.io.Serializable;

/**
 * A text line of a commodity page (title, content, note) that opens an action.
 */
public final class LinkPanel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title = "";
    public String content = "";
    public String note = "";
    public ActionItem action;

    public LinkPanel(ApiJson resource) throws ApiException {
        if (resource != null) {
            title = resource.has("Title") ? resource.getString("Title") : "";
            content = resource.has("Content") ? resource.getString("Content") : "";
            note = resource.has("Note") ? resource.getString("Note") : "";
            // action is null when the Action key is absent, so a line may have no target to open.
            action = resource.has("Action") ? new ActionItem(resource.getJsonObject("Action")) : null;
        }
    }
}
