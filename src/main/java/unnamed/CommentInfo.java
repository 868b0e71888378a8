package unnamed;

import java.io.Serializable;

/**
 * One comment on goods. The list's "more" row is built with the no-argument constructor: its
 * avatarUrl is null and its authorId 0.
 */
public final class CommentInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /** Sent as the parent of a reply to this comment. */
    public long authorId;
    /** Names the comment to the server when it is deleted or replied to. */
    public long commentId;
    public String userName = "";
    /** 0 none, 1 the shop, any other value a buyer; picks the badge beside the name. */
    public int userType;
    public String avatarUrl;
    public String content = "";
    public String date = "";
    /** True when the user may delete the comment. */
    public boolean deletable;

    public CommentInfo() {
    }

    public CommentInfo(ApiJson resource) throws ApiException {
        authorId = resource.has("AuthorId") ? resource.getLong("AuthorId") : 0;
        commentId = resource.has("CommentId") ? resource.getLong("CommentId") : 0;
        userName = resource.has("UserName") ? resource.getString("UserName") : "";
        userType = resource.has("UserType") ? resource.getInt("UserType") : 0;
        avatarUrl = resource.has("AvatarUrl") ? resource.getString("AvatarUrl") : "";
        content = resource.has("Content") ? resource.getString("Content") : "";
        date = resource.has("Date") ? resource.getString("Date") : "";
        deletable = resource.has("Deletable") ? resource.getBoolean("Deletable") : false;
    }
}
