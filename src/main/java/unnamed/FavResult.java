package unnamed;

/**
 * The reply to liking or unliking goods, with the user it was done for.
 */
public final class FavResult {
    public StatusInfo status;
    public LikeUser user;

    public FavResult(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        user = resource.has("User") ? new LikeUser(resource.getJsonObject("User")) : null;
    }
}
