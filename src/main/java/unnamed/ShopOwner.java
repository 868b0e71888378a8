package unnamed;

import java.io.Serializable;

/**
 * The seller of an order: the user to message after ordering, and the user paid.
 */
public final class ShopOwner implements Serializable {
    private static final long serialVersionUID = 1L;
    public String uid = "";
    public String payUid = "";

    public ShopOwner(ApiJson resource) throws ApiException {
        uid = resource.has("Uid") ? resource.getString("Uid") : "";
        payUid = resource.has("PayUid") ? resource.getString("PayUid") : "";
    }
}
