package unnamed;

import java.io.Serializable;

/**
 * The latest message with one contact. The list's "more" row is built with the no-argument
 * constructor and has uid 0.
 */
public final class MessageItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public int uid;
    public String contactName = "";
    public String avatarUrl = "";
    public String messageText = "";
    /** "yyyy/MM/dd HH:mm:ss" as sent by the server. */
    public String date = "";
    public int unreadCount;

    public MessageItem() {
    }

    public MessageItem(ApiJson resource) throws ApiException {
        uid = resource.has("Uid") ? resource.getInt("Uid") : 0;
        contactName = resource.has("ContactName") ? resource.getString("ContactName") : "";
        avatarUrl = resource.has("AvatarUrl") ? resource.getString("AvatarUrl") : "";
        messageText = resource.has("MessageText") ? resource.getString("MessageText") : "";
        date = resource.has("Date") ? resource.getString("Date") : "";
        unreadCount = resource.has("UnreadCount") ? resource.getInt("UnreadCount") : 0;
    }
}
