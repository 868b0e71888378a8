/*
 * Parses a reply carrying a URL; url stays null unless the status reports success and the "URL"
 * key exists.
 */
package unnamed;

public final class UrlResponse {
    public StatusInfo statusInfo;
    public String url;

    public UrlResponse(ApiJson jResource) throws ApiException {
        statusInfo = new StatusInfo(jResource.has("StatusInfo") ? jResource.getJsonObject("StatusInfo") : null);
        if (statusInfo.success && jResource.has("URL")) {
            url = jResource.getString("URL");
        }
    }
}
