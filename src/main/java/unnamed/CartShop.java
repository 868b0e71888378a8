/*
 * Builds one shop's group of the cart reply from JSON: the shop's id, name and stock, then one
 * CartItem per entry of "Items", kept in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cart goods of one shop.
 */
public final class CartShop implements Serializable {
    private static final long serialVersionUID = 1L;
    public long shopId;
    public String shopName = "";
    public int stock;
    public ArrayList<CartItem> items = new ArrayList<CartItem>();

    public CartShop(ApiJson resource) throws ApiException {
        // A null resource gives id 0, an empty name, stock 0 and no items.
        if (resource != null) {
            shopId = resource.has("ShopId") ? resource.getLong("ShopId") : 0;
            shopName = resource.has("ShopName") ? resource.getString("ShopName") : "";
            stock = resource.has("Stock") ? resource.getInt("Stock") : 0;
            // Without "Items" the list stays empty.
            if (resource.has("Items")) {
                JsonArray jsonArray = resource.getJsonArray("Items");
                for (int i = 0; i < jsonArray.list.size(); i++) {
                    items.add(new CartItem(jsonArray.getJsonObject(i)));
                }
            }
        }
    }
}
