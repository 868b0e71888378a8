/*
 * Reads a product's description: its HTML text, empty when absent, and its pictures in the order
 * of the Pictures array. A null resource leaves both empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The description part of a product: its HTML text and its pictures, in order.
 */
public class ItemDetails implements Serializable {
    private static final long serialVersionUID = 5018345216047705528L;
    public String html = "";
    public List<ImageInfo> pictures = new ArrayList<ImageInfo>();

    public ItemDetails(ApiJson resource) throws ApiException {
        if (resource != null) {
            html = resource.has("Html") ? resource.getString("Html") : "";
            if (resource.has("Pictures")) {
                JsonArray jsonArray = resource.getJsonArray("Pictures");
                // Every element must be a JSON object; otherwise getJsonObject throws ApiException
                // and the whole description fails to load.
                for (int i = 0; i < jsonArray.list.size(); i++) {
                    pictures.add(new ImageInfo(jsonArray.getJsonObject(i)));
                }
            }
        }
    }
}
