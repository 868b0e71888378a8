package unnamed;

import java.io.Serializable;

/**
 * A picture: its URL or image id (AddressApi turns either into a sized URL) and its size in
 * pixels, 0 when unknown.
 */
public class ImageInfo implements Serializable {
    private static final long serialVersionUID = -3024866511502651418L;
    public String url = "";
    public int width;
    public int height;

    public ImageInfo(ApiJson resource) throws ApiException {
        if (resource != null) {
            url = resource.has("Url") ? resource.getString("Url") : "";
            width = resource.has("W") ? resource.getInt("W") : 0;
            height = resource.has("H") ? resource.getInt("H") : 0;
        }
    }
}
