package unnamed;

import java.io.Serializable;

/**
 * A shop item as a list or grid row shows it. Prices are display text ("0" or "" when none).
 */
public class ShopGoods implements Serializable {
    private static final long serialVersionUID = 1738950273307145213L;
    public String title = "";
    public String imageUrl = "";
    public String promotionPrice = "";
    public String originalPrice = "";
    public String statusText = "";
    /** A drawable name or an image URL for the source badge. */
    public String sourceUrl = "";
    public int dealNumber;
    public int colorType;
    public int tabIndex;

    public ShopGoods(ApiJson resource) throws ApiException {
        if (resource != null) {
            title = resource.has("Title") ? resource.getString("Title") : "";
            imageUrl = resource.has("IMG") ? resource.getString("IMG") : "";
            promotionPrice = resource.has("PromotionPrice") ? resource.getString("PromotionPrice") : "";
            originalPrice = resource.has("OriginalPrice") ? resource.getString("OriginalPrice") : "";
            statusText = resource.has("StatusText") ? resource.getString("StatusText") : "";
            sourceUrl = resource.has("SourceUrl") ? resource.getString("SourceUrl") : "";
            dealNumber = resource.has("DealNumber") ? resource.getInt("DealNumber") : 0;
            colorType = resource.has("ColorType") ? resource.getInt("ColorType") : 0;
            tabIndex = resource.has("TabIndex") ? resource.getInt("TabIndex") : 0;
        }
    }
}
