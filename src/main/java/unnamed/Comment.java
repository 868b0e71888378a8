package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A list of comments on goods: one page of the comment list, or the latest few on the goods
 * page with the action that opens all of them.
 */
public final class Comment implements Serializable {
    private static final long serialVersionUID = 1L;
    public StatusInfo statusInfo;
    public String title = "";
    public ArrayList<CommentInfo> comments = new ArrayList<CommentInfo>();
    public PageInfo pageInfo;
    public ActionItem moreAction;

    public Comment(ApiJson resource) throws ApiException {
        statusInfo = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        title = resource.has("Title") ? resource.getString("Title") : "";
        if (resource.has("Comments")) {
            JsonArray jsonArray = resource.getJsonArray("Comments");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                comments.add(new CommentInfo(jsonArray.getJsonObject(i)));
            }
        }
        pageInfo = new PageInfo(resource.has("PageInfo") ? resource.getJsonObject("PageInfo") : null);
        moreAction = resource.has("MoreAction") ? new ActionItem(resource.getJsonObject("MoreAction")) : null;
    }
}
