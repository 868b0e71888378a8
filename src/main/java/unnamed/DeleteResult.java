package unnamed;

/**
 * The reply to deleting a cart entry; only its status is read.
 */
public final class DeleteResult {
    public StatusInfo status;

    public DeleteResult(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
    }
}
