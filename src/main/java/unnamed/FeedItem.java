package unnamed;

import java.util.ArrayList;

/**
 * A post of a feed (a weibo, a comment or a forward): its author, its text in segments, an
 * optional picture and an optional forwarded post.
 */
public class FeedItem extends ListItem {
    private static final long serialVersionUID = -5191870770417436502L;
    public PersonInfo user;
    public ArrayList<FeedSegment> segments = new ArrayList<FeedSegment>();
    public ImageInfo image;
    public FeedItem forwarded;
    public String timeText = "";
    public int commentCount;
    public int forwardCount;
    /** Set on the "see more" row only. */
    public String label = "";

    public FeedItem() {
    }

    public FeedItem(ApiJson resource) throws ApiException {
        super(resource);
        if (resource == null) {
            return;
        }
        user = new PersonInfo(resource.has("User") ? resource.getJsonObject("User") : null);
        if (resource.has("Segments")) {
            JsonArray jsonArray = resource.getJsonArray("Segments");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                segments.add(new FeedSegment(jsonArray.getJsonObject(i)));
            }
        }
        image = resource.has("Image") ? new ImageInfo(resource.getJsonObject("Image")) : null;
        forwarded = resource.has("Forwarded") ? new FeedItem(resource.getJsonObject("Forwarded")) : null;
        timeText = resource.has("TimeText") ? resource.getString("TimeText") : "";
        commentCount = resource.has("CommentCount") ? resource.getInt("CommentCount") : 0;
        forwardCount = resource.has("ForwardCount") ? resource.getInt("ForwardCount") : 0;
        label = resource.has("Label") ? resource.getString("Label") : "";
    }
}
