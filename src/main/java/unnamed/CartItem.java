package unnamed;

import java.io.Serializable;

/**
 * One row of the shopping cart. Goods rows come from the server with a price; the cart view adds
 * one header row per shop, built with the no-argument constructor and carrying only the shop's
 * id, name and stock, so a null price marks a header.
 */
public final class CartItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public long shopId;
    public String shopName = "";
    public int stock;
    public long cartId;
    public String title = "";
    /** The chosen specification, e.g. colour and size; empty when the goods has none. */
    public String spec = "";
    public String imageUrl = "";
    public Price price;
    public int quantity;
    public boolean selected;
    public ActionItem actionItem;

    public CartItem() {
    }

    public CartItem(ApiJson resource) throws ApiException {
        if (resource != null) {
            shopId = resource.has("ShopId") ? resource.getLong("ShopId") : 0;
            shopName = resource.has("ShopName") ? resource.getString("ShopName") : "";
            stock = resource.has("Stock") ? resource.getInt("Stock") : 0;
            cartId = resource.has("CartId") ? resource.getLong("CartId") : 0;
            title = resource.has("Title") ? resource.getString("Title") : "";
            spec = resource.has("Spec") ? resource.getString("Spec") : "";
            imageUrl = resource.has("ImageUrl") ? resource.getString("ImageUrl") : "";
            price = new Price(resource.has("Price") ? resource.getJsonObject("Price") : null);
            quantity = resource.has("Quantity") ? resource.getInt("Quantity") : 0;
            actionItem = resource.has("ActionItem") ? new ActionItem(resource.getJsonObject("ActionItem")) : null;
        }
    }
}
