package unnamed;

import java.io.Serializable;

/**
 * One count on a profile (posts, follows, fans): its label, the number and the list it opens.
 */
public class PersonStat implements Serializable {
    private static final long serialVersionUID = -6160404617432166931L;
    public String label = "";
    public String count = "";
    public ActionItem link;

    public PersonStat(ApiJson resource) throws ApiException {
        if (resource != null) {
            label = resource.has("Label") ? resource.getString("Label") : "";
            count = resource.has("Count") ? resource.getString("Count") : "";
            link = resource.has("ActionItem") ? new ActionItem(resource.getJsonObject("ActionItem")) : null;
        }
    }
}
