package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The posts listed on a profile page (groups, WeiboItem rows) and the link to the full list.
 */
public class PersonGroup implements Serializable {
    private static final long serialVersionUID = 8839522130911062744L;
    public ArrayList<WeiboItem> groups = new ArrayList<WeiboItem>();
    public ActionItem moreLink;

    public PersonGroup(ApiJson resource) throws ApiException {
        if (resource != null) {
            if (resource.has("Groups")) {
                JsonArray jsonArray = resource.getJsonArray("Groups");
                for (int i = 0; i < jsonArray.list.size(); i++) {
                    groups.add(new WeiboItem(jsonArray.getJsonObject(i)));
                }
            }
            moreLink = resource.has("MoreLink") ? new ActionItem(resource.getJsonObject("MoreLink")) : null;
        }
    }
}
