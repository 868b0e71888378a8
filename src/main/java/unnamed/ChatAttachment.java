package unnamed;

import java.io.Serializable;

/**
 * Goods talked about in a conversation. Two attachments with the same id are equal, so the
 * list keeps each goods once however many pages name it.
 */
public final class ChatAttachment implements Serializable {
    private static final long serialVersionUID = 1L;
    public long id;
    public String title = "";
    public String image = "";
    public Price price;

    public ChatAttachment(ApiJson resource) throws ApiException {
        id = resource.has("Id") ? resource.getLong("Id") : 0;
        title = resource.has("Title") ? resource.getString("Title") : "";
        image = resource.has("Image") ? resource.getString("Image") : "";
        price = new Price(resource.has("Price") ? resource.getJsonObject("Price") : null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChatAttachment && ((ChatAttachment) o).id == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
