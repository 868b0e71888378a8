/*
 * Parses a full page reply: colour schema, background colour and image, raw HTML, status and an
 * ordered list of ModuleBlock entries from "ModuleItems". A missing key gives empty text, 0 for
 * the colour, or a sub-object built from null. A null source leaves every field at its default and
 * items empty.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

public final class PageContent implements Serializable {
    private static final long serialVersionUID = 6559607091849027193L;
    public ColorSchema colorSchema;
    public int bgColor;
    public String bgImage;
    public String orgHtml;
    public ArrayList items = new ArrayList();
    public StatusInfo statusInfo;
    public PageContent(ApiJson resource) throws ApiException {
        if (resource != null) {
            colorSchema = new ColorSchema(resource.has("ColorSchema") ? resource.getJsonObject("ColorSchema") : null);
            // The hex arrives without '#'; for example "FFFFFF" becomes opaque white 0xFFFFFFFF.
            bgColor = resource.has("BGColor") ? Color.parseColor("#" + resource.getString("BGColor")) : 0;
            bgImage = resource.has("BGIMG") ? resource.getString("BGIMG") : "";
            orgHtml = resource.has("OrgHtml") ? resource.getString("OrgHtml") : "";
            statusInfo = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
            if (resource.has("ModuleItems")) {
                JsonArray jsonArray = resource.getJsonArray("ModuleItems");
                int count = jsonArray.list.size();
                for(int i = 0; i < count; i++) {
                    items.add(new ModuleBlock(jsonArray.getJsonObject(i)));
                }
            }
        }
    }
}
