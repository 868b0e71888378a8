/*
 * Serializable reply holding a status, paging info and a content object. Each part is null when
 * its key is absent, rather than built from null.
 */
package unnamed;

import java.io.Serializable;

public final class PageResponse implements Serializable {
    private static final long serialVersionUID = 2030016682781373068L;
    public StatusInfo statusInfo;
    public PageInfo pageInfo;
    public ContentObject cObject;
    
    /**
     * The no-argument constructor leaves all three fields null.
     */
    public PageResponse() {
    }
    
    public PageResponse(ApiJson resource) throws ApiException {
        if (resource != null) {
            statusInfo = resource.has("StatusInfo") ? new StatusInfo(resource.getJsonObject("StatusInfo")) : null;
            pageInfo = resource.has("PageInfo") ? new PageInfo(resource.getJsonObject("PageInfo")) : null;
            cObject = resource.has("CObject") ? new ContentObject(resource.getJsonObject("CObject")) : null;
        }
    }
}
