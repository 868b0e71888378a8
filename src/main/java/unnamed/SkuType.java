package unnamed;

import java.io.Serializable;

/**
 * The names of a goods' two specifications, e.g. "Colour" and "Size".
 */
public final class SkuType implements Serializable {
    private static final long serialVersionUID = 1L;
    public String skuName = "";
    public String subSkuName = "";

    public SkuType(ApiJson resource) throws ApiException {
        skuName = resource.has("SkuName") ? resource.getString("SkuName") : "";
        subSkuName = resource.has("SubSkuName") ? resource.getString("SubSkuName") : "";
    }
}
