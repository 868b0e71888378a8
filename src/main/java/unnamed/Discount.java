package unnamed;

import java.io.Serializable;

/**
 * One discount of an item or an order, shown by its name.
 */
public final class Discount implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name = "";

    public Discount(ApiJson resource) throws ApiException {
        if (resource != null) {
            name = resource.has("Name") ? resource.getString("Name") : "";
        }
    }
}
