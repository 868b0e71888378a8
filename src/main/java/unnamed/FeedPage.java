package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of comments or forwards of a post, and the action that loads the next page (null on
 * the last page). A further page is a reply of its own, with its status and its page number.
 */
public class FeedPage implements Serializable {
    private static final long serialVersionUID = -5655307913591716071L;
    public ArrayList<FeedItem> items = new ArrayList<FeedItem>();
    public ActionItem nextPage;
    public StatusInfo statusInfo;
    public PageInfo pageInfo;

    public FeedPage(ApiJson resource) throws ApiException {
        if (resource != null) {
            if (resource.has("Items")) {
                JsonArray jsonArray = resource.getJsonArray("Items");
                for (int i = 0; i < jsonArray.list.size(); i++) {
                    items.add(new FeedItem(jsonArray.getJsonObject(i)));
                }
            }
            nextPage = resource.has("NextActionItem") ? new ActionItem(resource.getJsonObject("NextActionItem")) : null;
            statusInfo = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
            pageInfo = new PageInfo(resource.has("PageInfo") ? resource.getJsonObject("PageInfo") : null);
        }
    }
}
