/*
 * Parses one page of a conversation reply: the status, the title and the Content text, the
 * attached goods from Items, the messages from Messages, and the paging. A missing key leaves an
 * empty value. StatusInfo and MessagePaging are still built from null when their objects are
 * absent, so neither is null after construction.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a conversation with the goods it talks about, newest message first.
 */
public final class MessageHistoryResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public StatusInfo status;
    public String title = "";
    /** The reply's "Content" text, "" when absent; the view shows nothing while it is null. */
    public String content;
    public ArrayList<ChatAttachment> items = new ArrayList<ChatAttachment>();
    public ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
    public MessagePaging paging;

    public MessageHistoryResult(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        title = resource.has("Title") ? resource.getString("Title") : "";
        // This constructor always assigns content, so it is never null here, even when the key is
        // missing.
        content = resource.has("Content") ? resource.getString("Content") : "";
        if (resource.has("Items")) {
            JsonArray jsonArray = resource.getJsonArray("Items");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                items.add(new ChatAttachment(jsonArray.getJsonObject(i)));
            }
        }
        if (resource.has("Messages")) {
            JsonArray jsonArray = resource.getJsonArray("Messages");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                messages.add(new ChatMessage(jsonArray.getJsonObject(i)));
            }
        }
        // Without a Paging object, MessagePaging keeps total 1 and current "", which reads as a
        // single page with no time key.
        paging = new MessagePaging(resource.has("Paging") ? resource.getJsonObject("Paging") : null);
    }
}
