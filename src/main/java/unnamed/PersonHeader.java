package unnamed;

import java.io.Serializable;

/**
 * The top of a profile page: the person and the follow and message buttons (null when not offered).
 */
public class PersonHeader implements Serializable {
    private static final long serialVersionUID = 6873474019453431201L;
    public PersonInfo info;
    public PersonButton followButton;
    public PersonButton messageButton;

    public PersonHeader(ApiJson resource) throws ApiException {
        if (resource != null) {
            info = resource.has("Info") ? new PersonInfo(resource.getJsonObject("Info")) : null;
            followButton = resource.has("FollowButton") ? new PersonButton(resource.getJsonObject("FollowButton")) : null;
            messageButton = resource.has("MessageButton") ? new PersonButton(resource.getJsonObject("MessageButton")) : null;
        }
    }
}
