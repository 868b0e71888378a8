package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The part of a cart order that one seller ships: its goods, shipping and discounts.
 */
public final class ShopOrderItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public int sellerId;
    public String sellerName = "";
    public int remark;
    public ArrayList<OrderGoods> goods = new ArrayList<OrderGoods>();
    public Promotion discount;
    public Shipping shipping;

    public ShopOrderItem(ApiJson resource) throws ApiException {
        sellerId = resource.has("SellerId") ? resource.getInt("SellerId") : 0;
        sellerName = resource.has("SellerName") ? resource.getString("SellerName") : "";
        remark = resource.has("Remark") ? resource.getInt("Remark") : 0;
        if (resource.has("Goods")) {
            JsonArray jsonArray = resource.getJsonArray("Goods");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                goods.add(new OrderGoods(jsonArray.getJsonObject(i)));
            }
        }
        discount = resource.has("Discount") ? new Promotion(resource.getJsonObject("Discount")) : null;
        // The view reads shipping.type of every seller, so a missing block reads as type 0.
        shipping = new Shipping(resource.has("Shipping") ? resource.getJsonObject("Shipping") : null);
    }
}
