/*
 * Reads an order's discounts from an ApiJson object, turning each DiscountItems entry into a
 * Discount in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The discounts granted on an order: their names, the total taken off and whether shipping is
 * free.
 */
public final class Promotion implements Serializable {
    private static final long serialVersionUID = 1L;
    public ArrayList<Discount> discountItems = new ArrayList<Discount>();
    public Price discountPrice;
    public boolean freeShipping;

    public Promotion(ApiJson resource) throws ApiException {
        // With a null resource the list stays empty, discountPrice stays null and freeShipping is
        // false.
        if (resource != null) {
            if (resource.has("DiscountItems")) {
                JsonArray jsonArray = resource.getJsonArray("DiscountItems");
                for (int i = 0; i < jsonArray.list.size(); i++) {
                    discountItems.add(new Discount(jsonArray.getJsonObject(i)));
                }
            }
            // discountPrice is null, not an empty Price, when DiscountPrice is missing, so check
            // it before calling format().
            discountPrice = resource.has("DiscountPrice") ? new Price(resource.getJsonObject("DiscountPrice")) : null;
            freeShipping = resource.has("FreeShipping") ? resource.getBoolean("FreeShipping") : false;
        }
    }
}
