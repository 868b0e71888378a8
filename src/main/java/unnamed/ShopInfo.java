/*
 * Serializable shop summary parsed from JSON: logo, name and score as text, plus an action item. A
 * null source leaves a new empty action item; a non-null source without "ActionItem" sets it to
 * null.
 */
package unnamed;

import java.io.Serializable;

public final class ShopInfo implements Serializable {
    private static final long serialVersionUID = 7124063983099233973L;
    public String shopLogo = "";
    public String shopName = "";
    public String shopScore = "";
    public ActionItem actionItem = new ActionItem();
    
    public ShopInfo(ApiJson resource) throws ApiException {
        if (resource != null) {
            shopLogo = resource.has("ShopLogo") ? resource.getString("ShopLogo") : "";
            shopName = resource.has("ShopName") ? resource.getString("ShopName") : "";
            shopScore = resource.has("ShopScore") ? resource.getString("ShopScore") : "";
            actionItem = resource.has("ActionItem") ? new ActionItem(resource.getJsonObject("ActionItem")) : null;
        }
    }
}
