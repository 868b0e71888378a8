/*
 * Reads a pager's current and total page numbers from JSON, both defaulting to 1. A missing key or
 * a null source therefore describes page one of one.
 */
package unnamed;

import java.io.Serializable;

public final class PageInfo implements Serializable {
    private static final long serialVersionUID = 2722672295755099435L;
    public int currentPage = 1;
    public int totalPages = 1;
    public PageInfo(ApiJson resource) throws ApiException {
        if (resource != null) {
            // Example: {"CurrentPage":2} on its own yields currentPage 2 and totalPages 1.
            currentPage = resource.has("CurrentPage") ? resource.getInt("CurrentPage") : 1;
            totalPages = resource.has("TotalPages") ? resource.getInt("TotalPages") : 1;
            if (resource.has("PageSize")) {
                int pagesize = resource.getInt("PageSize");
            }
            if (resource.has("TotalCounts")) {
                int totalCounts = resource.getInt("TotalCounts");
            }
            if (resource.has("NextActionItem")) {
                ActionItem nextActionItem = new ActionItem(resource.getJsonObject("NextActionItem"));
            }
            if (resource.has("PrevActionItem")) {
                ActionItem prevActionItem = new ActionItem(resource.getJsonObject("PrevActionItem"));
            }
        } else {
            // These assignments repeat the field initialisers, so a null source gives page 1 of 1.
            currentPage = 1;
            totalPages = 1;
        }
    }
}
