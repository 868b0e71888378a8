package unnamed;

import java.io.Serializable;

/**
 * One pair of specification values on sale: its id, unit price (numeric text) and stock.
 */
public final class SkuCombination implements Serializable {
    private static final long serialVersionUID = 1L;
    public long skuId;
    public String price = "";
    public int storage;

    public SkuCombination(ApiJson resource) throws ApiException {
        skuId = resource.has("SkuId") ? resource.getLong("SkuId") : 0;
        price = resource.has("Price") ? resource.getString("Price") : "";
        storage = resource.has("Storage") ? resource.getInt("Storage") : 0;
    }
}
