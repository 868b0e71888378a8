package unnamed;

import java.io.Serializable;

/**
 * How an order or a goods item is shipped. A type above 0 charges fee; types 0 and -1 only
 * show text (e.g. free shipping).
 */
public final class Shipping implements Serializable {
    private static final long serialVersionUID = 1L;
    public int type;
    public String text = "";
    public Price fee;
    /** The delivery choice sent back with the order as deliver_<sellerId>. */
    public String deliverTo = "";

    public Shipping(ApiJson resource) throws ApiException {
        if (resource != null) {
            type = resource.has("Type") ? resource.getInt("Type") : 0;
            text = resource.has("Text") ? resource.getString("Text") : "";
            fee = resource.has("Fee") ? new Price(resource.getJsonObject("Fee")) : null;
            deliverTo = resource.has("DeliverTo") ? resource.getString("DeliverTo") : "";
        }
    }
}
