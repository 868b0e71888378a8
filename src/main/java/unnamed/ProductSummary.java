/*
 * Fills a commodity page's product from an ApiJson object; each missing text key keeps its empty
 * default, and a null resource leaves every field at its default, with buyButton and action null.
 */
package unnamed;

import java.io.Serializable;

/**
 * The product of a commodity page: texts, prices as shown, pictures and the buy button.
 */
public final class ProductSummary implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title = "";
    public String subtitle = "";
    public String price = "";
    public String originalPrice = "";
    public String notice = "";
    public String remark = "";
    public String tip = "";
    /** Picture URLs; without pictures this holds one empty entry. */
    public String[] pictures = {""};
    public ButtonInfo buyButton;
    public ActionItem action;

    public ProductSummary(ApiJson resource) throws ApiException {
        if (resource != null) {
            title = resource.has("Title") ? resource.getString("Title") : "";
            subtitle = resource.has("Subtitle") ? resource.getString("Subtitle") : "";
            price = resource.has("Price") ? resource.getString("Price") : "";
            originalPrice = resource.has("OriginalPrice") ? resource.getString("OriginalPrice") : "";
            notice = resource.has("Notice") ? resource.getString("Notice") : "";
            remark = resource.has("Remark") ? resource.getString("Remark") : "";
            tip = resource.has("Tip") ? resource.getString("Tip") : "";
            if (resource.has("Pictures")) {
                JsonArray jsonArray = resource.getJsonArray("Pictures");
                // An empty Pictures array keeps the one-entry default rather than giving a
                // zero-length array, so pictures[0] can be read in every case; a two-entry array
                // gives pictures of length 2.
                if (jsonArray.list.size() > 0) {
                    pictures = new String[jsonArray.list.size()];
                    for (int i = 0; i < pictures.length; i++) {
                        // String.valueOf turns each list element into text, so a non-string
                        // element gives its string form and a null element gives "null".
                        pictures[i] = String.valueOf(jsonArray.list.get(i));
                    }
                }
            }
            buyButton = resource.has("BuyButton") ? new ButtonInfo(resource.getJsonObject("BuyButton")) : null;
            action = resource.has("Action") ? new ActionItem(resource.getJsonObject("Action")) : null;
        }
    }
}
