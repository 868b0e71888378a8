package unnamed;

/**
 * The reply to adding goods to the cart, with the number of entries now in the cart.
 */
public final class CartAddResult {
    public StatusInfo status;
    public int cartCount;

    public CartAddResult(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        cartCount = resource.has("CartCount") ? resource.getInt("CartCount") : 0;
    }
}
