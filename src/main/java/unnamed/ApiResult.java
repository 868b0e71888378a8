/*
 * Builds the cart list reply from one JSON object: its status, a title that defaults to "", and
 * one CartShop per entry of the "Shops" array, in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The shopping cart list reply: the cart goods grouped by shop.
 */
public final class ApiResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public StatusInfo status;
    public String title = "";
    public ArrayList<CartShop> shops = new ArrayList<CartShop>();

    public ApiResult(ApiJson resource) throws ApiException {
        // When "StatusInfo" is missing or JSON null, StatusInfo is built from null.
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        title = resource.has("Title") ? resource.getString("Title") : "";
        if (resource.has("Shops")) {
            JsonArray jsonArray = resource.getJsonArray("Shops");
            // Shops stays empty when the key is absent.
            for (int i = 0; i < jsonArray.list.size(); i++) {
                shops.add(new CartShop(jsonArray.getJsonObject(i)));
            }
        }
    }
}
