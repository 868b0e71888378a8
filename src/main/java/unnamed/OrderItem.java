package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order. In the order list it carries the shop, state, total, goods rows and the actions
 * the buyer may take; a row with orderId 0 is the "more" row of the list. On the order
 * confirmation it is the goods being bought, with quantity, stock and shipping.
 */
public final class OrderItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public int orderId;
    public String shopName = "";
    public String statusText = "";
    public Price price;
    public ArrayList<OrderInfoRow> rows;
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    /** The seller's user id, added to the actions as toUID. */
    public String toUid = "";
    public ActionItem itemAction;
    public long itemId;
    public long skuId;
    public String title = "";
    public String skuName = "";
    public String imageUrl = "";
    public int quantity;
    public int stock;
    public Shipping shipping;

    public OrderItem() {
    }

    public OrderItem(ApiJson resource) throws ApiException {
        orderId = resource.has("OrderId") ? resource.getInt("OrderId") : 0;
        shopName = resource.has("ShopName") ? resource.getString("ShopName") : "";
        statusText = resource.has("StatusText") ? resource.getString("StatusText") : "";
        price = new Price(resource.has("Price") ? resource.getJsonObject("Price") : null);
        rows = new ArrayList<OrderInfoRow>();
        if (resource.has("Rows")) {
            JsonArray jsonArray = resource.getJsonArray("Rows");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                rows.add(new OrderInfoRow(jsonArray.getJsonObject(i)));
            }
        }
        if (resource.has("Actions")) {
            JsonArray jsonArray = resource.getJsonArray("Actions");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                actions.add(new ActionItem(jsonArray.getJsonObject(i)));
            }
        }
        toUid = resource.has("ToUid") ? resource.getString("ToUid") : "";
        itemAction = resource.has("ItemAction") ? new ActionItem(resource.getJsonObject("ItemAction")) : null;
        itemId = resource.has("ItemId") ? resource.getLong("ItemId") : 0;
        skuId = resource.has("SkuId") ? resource.getLong("SkuId") : 0;
        title = resource.has("Title") ? resource.getString("Title") : "";
        skuName = resource.has("SkuName") ? resource.getString("SkuName") : "";
        imageUrl = resource.has("ImageUrl") ? resource.getString("ImageUrl") : "";
        quantity = resource.has("Quantity") ? resource.getInt("Quantity") : 0;
        stock = resource.has("Stock") ? resource.getInt("Stock") : 0;
        shipping = new Shipping(resource.has("Shipping") ? resource.getJsonObject("Shipping") : null);
    }
}
