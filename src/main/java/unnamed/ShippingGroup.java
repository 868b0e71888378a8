/*
 * Reads one shop's shipping group from an ApiJson object, turning each Items entry into an
 * OrderItem in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The goods of an order confirmation that one shop ships.
 */
public final class ShippingGroup implements Serializable {
    private static final long serialVersionUID = 1L;
    public String shopName = "";
    public ArrayList<OrderItem> items = new ArrayList<OrderItem>();

    /**
     * The resource must not be null, since has is called on it directly; a missing ShopName or
     * Items leaves an empty name or list.
     */
    public ShippingGroup(ApiJson resource) throws ApiException {
        shopName = resource.has("ShopName") ? resource.getString("ShopName") : "";
        if (resource.has("Items")) {
            JsonArray jsonArray = resource.getJsonArray("Items");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                items.add(new OrderItem(jsonArray.getJsonObject(i)));
            }
        }
    }
}
