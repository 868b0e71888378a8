package unnamed;

/**
 * A reply that carries only its status (password change, push token binding).
 */
public class PasswordApiResponse {
    public StatusInfo statusInfo;

    public PasswordApiResponse(ApiJson resource) throws ApiException {
        statusInfo = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
    }
}
