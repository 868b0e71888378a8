/*
 * Builds a shipment from its JSON object. A null object, which LogisticInfoResponse passes when
 * the reply has no Info, gives an empty carrier and number and no steps.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shipment: the carrier, the waybill number and its steps, newest first.
 */
public final class LogisticInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String company = "";
    public String number = "";
    public ArrayList<LogisticEntry> entries = new ArrayList<LogisticEntry>();

    public LogisticInfo(ApiJson resource) throws ApiException {
        if (resource != null) {
            company = resource.has("Company") ? resource.getString("Company") : "";
            number = resource.has("Number") ? resource.getString("Number") : "";
            // One LogisticEntry is made per Entries element, kept in the reply's order. Each
            // entry's dateLabel stays "" here.
            if (resource.has("Entries")) {
                JsonArray jsonArray = resource.getJsonArray("Entries");
                for (int i = 0; i < jsonArray.list.size(); i++) {
                    entries.add(new LogisticEntry(jsonArray.getJsonObject(i)));
                }
            }
        }
    }
}
