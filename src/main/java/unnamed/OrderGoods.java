package unnamed;

import java.io.Serializable;

/**
 * One goods row of a cart order confirmation. The confirm view also builds one header row per
 * seller with the no-argument constructor; a non-null sellerNickName marks such a header.
 */
public final class OrderGoods implements Serializable {
    private static final long serialVersionUID = 1L;
    /** The cart entry id, sent back as CartID when the order is submitted. */
    public long goodsId;
    public int sellerId;
    public String title = "";
    public String skuFullName = "";
    public Price price;
    public int quantity;
    public int payType;
    public String payTypeName = "";
    public int shippingType;
    public String shippingTypeName = "";
    /** Header rows: the seller's name and the seller's total (goods + shipping - discount). */
    public String sellerNickName;
    public double totalPrice;
    /** Set on the last goods row of a seller, which shows the seller's fee and discount rows. */
    public boolean hasDiscount;
    /** The seller's index in the order, the key of its fee and discount rows. */
    public int groupId;

    public OrderGoods() {
    }

    public OrderGoods(ApiJson resource) throws ApiException {
        if (resource != null) {
            goodsId = resource.has("GoodsId") ? resource.getLong("GoodsId") : 0;
            sellerId = resource.has("SellerId") ? resource.getInt("SellerId") : 0;
            title = resource.has("Title") ? resource.getString("Title") : "";
            skuFullName = resource.has("SkuFullName") ? resource.getString("SkuFullName") : "";
            price = new Price(resource.has("Price") ? resource.getJsonObject("Price") : null);
            quantity = resource.has("Quantity") ? resource.getInt("Quantity") : 0;
            payType = resource.has("PayType") ? resource.getInt("PayType") : 0;
            payTypeName = resource.has("PayTypeName") ? resource.getString("PayTypeName") : "";
            shippingType = resource.has("ShippingType") ? resource.getInt("ShippingType") : 0;
            shippingTypeName = resource.has("ShippingTypeName") ? resource.getString("ShippingTypeName") : "";
        }
    }
}
