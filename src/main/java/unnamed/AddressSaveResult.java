package unnamed;

/**
 * The reply to adding a receiver address, with the new address's id.
 */
public final class AddressSaveResult {
    public StatusInfo status;
    public long id;

    public AddressSaveResult(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        id = resource.has("Id") ? resource.getLong("Id") : 0;
    }
}
