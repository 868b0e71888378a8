package unnamed;

import java.io.Serializable;

/**
 * One piece of a post's text.
 */
public class FeedSegment implements Serializable {
    private static final long serialVersionUID = 6287339148871253160L;
    public String text = "";

    public FeedSegment(ApiJson resource) throws ApiException {
        if (resource != null) {
            text = resource.has("Text") ? resource.getString("Text") : "";
        }
    }
}
