package unnamed;

import java.io.Serializable;

/**
 * A button on a profile (follow, message): its text, whether it is active, and what it opens.
 */
public class PersonButton implements Serializable {
    private static final long serialVersionUID = -2040566154914307386L;
    public String text = "";
    public boolean active;
    public ActionItem link;

    public PersonButton(ApiJson resource) throws ApiException {
        if (resource != null) {
            text = resource.has("Text") ? resource.getString("Text") : "";
            active = resource.has("Active") && resource.getBoolean("Active");
            link = resource.has("ActionItem") ? new ActionItem(resource.getJsonObject("ActionItem")) : null;
        }
    }
}
