/*
 * Parses the reply to a shipment query into its status, title and shipment.
 */
package unnamed;

import java.io.Serializable;

/**
 * The reply to a shipment query.
 */
public final class LogisticInfoResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    public StatusInfo statusInfo;
    public String title = "";
    public LogisticInfo info;

    public LogisticInfoResponse(ApiJson resource) throws ApiException {
        statusInfo = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        title = resource.has("Title") ? resource.getString("Title") : "";
        // info is never null: a missing Info key still yields an empty LogisticInfo, so its fields
        // can be read directly.
        info = new LogisticInfo(resource.has("Info") ? resource.getJsonObject("Info") : null);
    }
}
