package unnamed;

import java.io.Serializable;

/**
 * A user who likes the goods, shown by avatar.
 */
public final class LikeUser implements Serializable {
    private static final long serialVersionUID = 1L;
    public long userId;
    public String avatarUrl = "";

    public LikeUser(ApiJson resource) throws ApiException {
        userId = resource.has("UserId") ? resource.getLong("UserId") : 0;
        avatarUrl = resource.has("AvatarUrl") ? resource.getString("AvatarUrl") : "";
    }
}
