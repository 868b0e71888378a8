/*
 * Serializable shop location parsed from JSON, keeping title, picture, coordinates, address,
 * vehicle and telephone as text. Each field gets empty text when its key is missing. Coordinates
 * stay strings, so callers must parse them before doing arithmetic.
 */
package unnamed;

import java.io.Serializable;

public final class ShopLocation implements Serializable {
    private static final long serialVersionUID = -266223121423903316L;
    public String title = "";
    public String picture = "";
    public String longitude = "";
    public String latitude = "";
    public String address = "";
    public String vehicle = "";
    public String telephone = "";
    
    /**
     * Leaves every field as empty text, the same result as a null source.
     */
    public ShopLocation() {
    }
    
    public ShopLocation(ApiJson resouce) throws ApiException {
        if (resouce != null) {
            title = resouce.has("Title") ? resouce.getString("Title") : "";
            picture = resouce.has("Picture") ? resouce.getString("Picture") : "";
            if (resouce.has("Icon")) {
                String icon = resouce.getString("Icon");
            }
            // Example: {"Longitude":"121.5"} on its own gives longitude "121.5" and latitude "".
            // getString is used, so values are not checked as numbers.
            longitude = resouce.has("Longitude") ? resouce.getString("Longitude") : "";
            latitude = resouce.has("Latitude") ? resouce.getString("Latitude") : "";
            if (resouce.has("ForeignLatitude")) {
                String foreignLatitude = resouce.getString("ForeignLatitude");
            }
            if (resouce.has("ForeignLongitude")) {
                String foreignLongitude = resouce.getString("ForeignLongitude");
            }
            address = resouce.has("Address") ? resouce.getString("Address") : "";
            vehicle = resouce.has("Vehicle") ? resouce.getString("Vehicle") : "";
            telephone = resouce.has("Telephone") ? resouce.getString("Telephone") : "";
        }
    }
}
