/*
 * Parses one weibo post from a server JSON object into plain fields. Strings default to empty and
 * counts to 0 when their keys are absent.
 */
package unnamed;

import java.io.Serializable;

/**
 * A weibo post: author, text, picture, counts, the post it forwards (reTweet) and the action
 * that opens it (data).
 */
public class WeiboItem implements Serializable {
    private static final long serialVersionUID = 7773906010426407461L;
    public String name = "";
    public String avatarUrl = "";
    public String content = "";
    public String createTime = "";
    public String pictureUrl = "";
    public int commentCount;
    public int forwardCount;
    /**
     * Same type as the outer post, so a forwarded post is parsed by the same constructor; nesting
     * goes as deep as the JSON does.
     */
    public WeiboItem reTweet;
    public ActionItem data;

    public WeiboItem(ApiJson resource) throws ApiException {
        // With a null resource the item keeps its defaults: empty strings, zero counts, and null
        // reTweet and data.
        if (resource != null) {
            name = resource.has("Name") ? resource.getString("Name") : "";
            avatarUrl = resource.has("AvatarUrl") ? resource.getString("AvatarUrl") : "";
            content = resource.has("Content") ? resource.getString("Content") : "";
            createTime = resource.has("CreateTime") ? resource.getString("CreateTime") : "";
            pictureUrl = resource.has("PictureUrl") ? resource.getString("PictureUrl") : "";
            commentCount = resource.has("CommentCount") ? resource.getInt("CommentCount") : 0;
            forwardCount = resource.has("ForwardCount") ? resource.getInt("ForwardCount") : 0;
            // The recursion ends at the first nested object that has no ReTweet key.
            reTweet = resource.has("ReTweet") ? new WeiboItem(resource.getJsonObject("ReTweet")) : null;
            data = resource.has("ActionItem") ? new ActionItem(resource.getJsonObject("ActionItem")) : null;
        }
    }
}
