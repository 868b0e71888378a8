package unnamed;

import java.io.Serializable;

/**
 * One step of a shipment. dateLabel is set by the view: the day ("MM-dd", today or yesterday)
 * on the first entry of each day, "" on the others.
 */
public final class LogisticEntry implements Serializable {
    private static final long serialVersionUID = 1L;
    /** "yyyy-MM-dd HH:mm:ss". */
    public String dateTime = "";
    public String info = "";
    public String dateLabel = "";

    public LogisticEntry(ApiJson resource) throws ApiException {
        dateTime = resource.has("DateTime") ? resource.getString("DateTime") : "";
        info = resource.has("Info") ? resource.getString("Info") : "";
    }
}
