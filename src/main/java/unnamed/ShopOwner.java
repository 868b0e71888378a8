package unnamed;

import java.io.Serializable;

/**
 * The seller of an order: the user to message after ordering, and the user paid.
 */
public final class ShopOwner implements Serializable {
    private static final long serialVersionUID = 1L;
    public long uid;
    public long payUid;

    public ShopOwner(ApiJson resource) throws ApiException {
        uid = resource.has("Uid") ? resource.getLong("Uid") : 0;
        payUid = resource.has("PayUid") ? resource.getLong("PayUid") : 0;
    }
}
