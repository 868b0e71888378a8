package unnamed;

import java.util.ArrayList;

/**
 * The reply to a picture upload: the ids the server gave the uploaded pictures ("PicIds").
 * A failed status throws ApiException with the server's message.
 */
public class PicIdListHolder {
    public ArrayList<String> picIds = new ArrayList<String>();

    public PicIdListHolder(ApiJson resource) throws ApiException {
        StatusInfo status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        if (!status.success) {
            throw new ApiException(status.message);
        }
        if (resource.has("PicIds")) {
            JsonArray jsonArray = resource.getJsonArray("PicIds");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                picIds.add(String.valueOf(jsonArray.list.get(i)));
            }
        }
    }
}
