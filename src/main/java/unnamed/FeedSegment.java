package unnamed;

import java.io.Serializable;

/**
 * One piece of a post's text; a piece with an action (a user named in the text) is shown as a link.
 */
public class FeedSegment implements Serializable {
    private static final long serialVersionUID = 6287339148871253160L;
    public String text = "";
    public ActionItem action;

    public FeedSegment(ApiJson resource) throws ApiException {
        if (resource != null) {
            text = resource.has("Text") ? resource.getString("Text") : "";
            action = resource.has("ActionItem") ? new ActionItem(resource.getJsonObject("ActionItem")) : null;
        }
    }
}
