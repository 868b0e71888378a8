package unnamed;

import java.io.Serializable;

/**
 * A second button of a commodity page and the action it opens.
 */
public final class ButtonPanel implements Serializable {
    private static final long serialVersionUID = 1L;
    public ButtonInfo button;
    public ActionItem action;

    public ButtonPanel(ApiJson resource) throws ApiException {
        if (resource != null) {
            button = resource.has("Button") ? new ButtonInfo(resource.getJsonObject("Button")) : null;
            action = resource.has("Action") ? new ActionItem(resource.getJsonObject("Action")) : null;
        }
    }
}
