package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One level of the address picker: the provinces, or the cities or districts under one place.
 */
public final class CityListResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public StatusInfo status;
    public String title = "";
    public ArrayList<CityInfo> cities = new ArrayList<CityInfo>();
    /** True when the level has any place to choose. */
    public boolean hasCities;

    public CityListResult(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        title = resource.has("Title") ? resource.getString("Title") : "";
        if (resource.has("Cities")) {
            JsonArray jsonArray = resource.getJsonArray("Cities");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                cities.add(new CityInfo(jsonArray.getJsonObject(i)));
            }
        }
        hasCities = !cities.isEmpty();
    }
}
