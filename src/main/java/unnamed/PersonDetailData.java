package unnamed;

import java.io.Serializable;

/**
 * A person's profile page: header (person and buttons) and the listed posts.
 */
public class PersonDetailData implements Serializable {
    private static final long serialVersionUID = -7315436128930416606L;
    public PersonHeader header;
    public PersonGroup groups;

    public PersonDetailData(ApiJson resource) throws ApiException {
        if (resource != null) {
            header = new PersonHeader(resource.has("Header") ? resource.getJsonObject("Header") : null);
            groups = resource.has("Groups") ? new PersonGroup(resource.getJsonObject("Groups")) : null;
        }
    }
}
