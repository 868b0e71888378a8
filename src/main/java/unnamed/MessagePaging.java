package unnamed;

import java.io.Serializable;

/**
 * Paging of a conversation: the number of pages and the time key of the page just read
 * ("yyyy/MM/dd HH:mm:ss"), from which the next page goes on.
 */
public final class MessagePaging implements Serializable {
    private static final long serialVersionUID = 1L;
    public int total = 1;
    public String current = "";

    public MessagePaging(ApiJson resource) throws ApiException {
        if (resource != null) {
            total = resource.has("Total") ? resource.getInt("Total") : 1;
            current = resource.has("Current") ? resource.getString("Current") : "";
        }
    }
}
