package unnamed;

/**
 * The reply to the update check: the newest version, what it brings and where to download it.
 */
public class UpdateResult {
    public StatusInfo status;
    public String version = "";
    public String description = "";
    public String downloadUrl = "";

    public UpdateResult(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        version = resource.has("Version") ? resource.getString("Version") : "";
        description = resource.has("Description") ? resource.getString("Description") : "";
        downloadUrl = resource.has("DownURL") ? resource.getString("DownURL") : "";
    }
}
