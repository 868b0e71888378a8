package unnamed;

import java.io.Serializable;

/**
 * How a page button looks: shown or not, enabled or not, its label and its style (which
 * picks the background).
 */
public final class ButtonInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean visible;
    public boolean disabled;
    public String label = "";
    public int style;

    public ButtonInfo(ApiJson resource) throws ApiException {
        visible = resource.has("Visible") ? resource.getBoolean("Visible") : false;
        disabled = resource.has("Disabled") ? resource.getBoolean("Disabled") : false;
        label = resource.has("Label") ? resource.getString("Label") : "";
        style = resource.has("Style") ? resource.getInt("Style") : 0;
    }
}
