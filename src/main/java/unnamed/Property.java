package unnamed;

import java.io.Serializable;

/**
 * One named parameter of the goods, e.g. "Weight" "500 g".
 */
public final class Property implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name = "";
    public String value = "";

    public Property(ApiJson resource) throws ApiException {
        name = resource.has("Name") ? resource.getString("Name") : "";
        value = resource.has("Value") ? resource.getString("Value") : "";
    }
}
