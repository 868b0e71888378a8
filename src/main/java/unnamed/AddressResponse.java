/*
 * Reads a receiver address reply into its status, one ReceiverInfo per "Addresses" entry in server
 * order, and a flag for a non-empty list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The buyer's receiver addresses.
 */
public final class AddressResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    public StatusInfo statusInfo;
    public ArrayList<ReceiverInfo> addresses = new ArrayList<ReceiverInfo>();
    /** True when the buyer has at least one address. */
    public boolean hasData;

    public AddressResponse(ApiJson resource) throws ApiException {
        // A missing "StatusInfo" key passes null to StatusInfo instead of failing.
        statusInfo = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        if (resource.has("Addresses")) {
            JsonArray jsonArray = resource.getJsonArray("Addresses");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                addresses.add(new ReceiverInfo(jsonArray.getJsonObject(i)));
            }
        }
        // Set after the loop, so a reply without "Addresses" or with an empty array gives false.
        hasData = !addresses.isEmpty();
    }
}
