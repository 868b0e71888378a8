package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a server form (ActionView): the parameter name it is sent under (key), its label,
 * its kind and first value, and for choice fields the choices, or the catalog that fills them
 * (catalogId). An image field shows the picture sourceId.
 */
public class ActionItem2 implements Serializable {
    private static final long serialVersionUID = -3190257166604364911L;
    public String key = "";
    public String title = "";
    public int type;
    public String value = "";
    public String catalogId = "";
    public String sourceId = "";
    public ArrayList<CatalogItem> items = new ArrayList<CatalogItem>();

    public ActionItem2(ApiJson resource) throws ApiException {
        if (resource != null) {
            key = resource.has("Key") ? resource.getString("Key") : "";
            title = resource.has("Title") ? resource.getString("Title") : "";
            type = resource.has("Type") ? resource.getInt("Type") : 0;
            value = resource.has("Value") ? resource.getString("Value") : "";
            catalogId = resource.has("CatalogID") ? resource.getString("CatalogID") : "";
            sourceId = resource.has("SourceID") ? resource.getString("SourceID") : "";
            items = readChoices(resource, "Items");
        }
    }

    /**
     * The CatalogItems under key, in order; empty when the key is absent.
     */
    static ArrayList<CatalogItem> readChoices(ApiJson resource, String key) throws ApiException {
        ArrayList<CatalogItem> list = new ArrayList<CatalogItem>();
        if (resource.has(key)) {
            JsonArray jsonArray = resource.getJsonArray(key);
            for (int i = 0; i < jsonArray.list.size(); i++) {
                list.add(new CatalogItem(jsonArray.getJsonObject(i)));
            }
        }
        return list;
    }
}
