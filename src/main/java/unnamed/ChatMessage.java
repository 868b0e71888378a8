package unnamed;

import java.io.Serializable;

/**
 * One message of a conversation. The list's loading row is built with the no-argument
 * constructor and has id 0.
 */
public final class ChatMessage implements Serializable {
    private static final long serialVersionUID = 1L;
    public long id;
    /** True for a message from the other side, false for one the user sent. */
    public boolean received;
    public String avatar = "";
    public String content = "";
    /** "yyyy/MM/dd HH:mm:ss"; blanked by the list for messages close to the one before. */
    public String time = "";
    /** The id of the goods shown with the message, 0 for none. */
    public long attachId;

    public ChatMessage() {
    }

    public ChatMessage(ApiJson resource) throws ApiException {
        id = resource.has("Id") ? resource.getLong("Id") : 0;
        received = resource.has("Received") ? resource.getBoolean("Received") : false;
        avatar = resource.has("Avatar") ? resource.getString("Avatar") : "";
        content = resource.has("Content") ? resource.getString("Content") : "";
        time = resource.has("Time") ? resource.getString("Time") : "";
        attachId = resource.has("AttachId") ? resource.getLong("AttachId") : 0;
    }
}
