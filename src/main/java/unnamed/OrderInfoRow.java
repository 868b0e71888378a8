package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One goods row of an order. The order detail page adds one empty row, built with the
 * no-argument constructor, for the receiver block; a null goods marks it.
 */
public final class OrderInfoRow implements Serializable {
    private static final long serialVersionUID = 1L;
    public String goods;
    public String itemId = "";
    public String orderId = "";
    public String description = "";
    public String skuName = "";
    public String statusName = "";
    public String imageUrl = "";
    public int count;
    public Price price;
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public ActionItem detailAction;

    /**
     * Leaves goods null, the marker of the receiver row, and also leaves price and detailAction
     * null.
     */
    public OrderInfoRow() {
    }

    /**
     * resource is dereferenced without a null check, so it must be a real object, such as an array
     * element. Each missing string key gives "", so a parsed row's goods is never null and never
     * mistaken for the receiver row.
     */
    public OrderInfoRow(ApiJson resource) throws ApiException {
        goods = resource.has("Goods") ? resource.getString("Goods") : "";
        itemId = resource.has("ItemId") ? resource.getString("ItemId") : "";
        orderId = resource.has("OrderId") ? resource.getString("OrderId") : "";
        description = resource.has("Description") ? resource.getString("Description") : "";
        skuName = resource.has("SkuName") ? resource.getString("SkuName") : "";
        statusName = resource.has("StatusName") ? resource.getString("StatusName") : "";
        imageUrl = resource.has("ImageUrl") ? resource.getString("ImageUrl") : "";
        count = resource.has("Count") ? resource.getInt("Count") : 0;
        // price is always created, from null when the Price key is missing.
        price = new Price(resource.has("Price") ? resource.getJsonObject("Price") : null);
        if (resource.has("Actions")) {
            JsonArray jsonArray = resource.getJsonArray("Actions");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                actions.add(new ActionItem(jsonArray.getJsonObject(i)));
            }
        }
        // detailAction is null when DetailAction is missing, while actions is then an empty list,
        // never null.
        detailAction = resource.has("DetailAction") ? new ActionItem(resource.getJsonObject("DetailAction")) : null;
    }
}
