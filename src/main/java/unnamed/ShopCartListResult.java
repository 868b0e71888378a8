package unnamed;

/**
 * The short cart reply: only how many entries the cart holds.
 */
public final class ShopCartListResult {
    public StatusInfo status;
    public int count;

    public ShopCartListResult(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        count = resource.has("Count") ? resource.getInt("Count") : 0;
    }
}
