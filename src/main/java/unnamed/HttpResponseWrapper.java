package unnamed;

/**
 * Reply to sending a message (/weshop/user/WsMsgAdd): the status and the message as the server
 * stored it ("ChatMessage"); chatMessage is null when the reply has none.
 */
public final class HttpResponseWrapper {
    public StatusInfo status;
    public ChatMessage chatMessage;

    public HttpResponseWrapper(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        chatMessage = resource.has("ChatMessage") ? new ChatMessage(resource.getJsonObject("ChatMessage")) : null;
    }
}
