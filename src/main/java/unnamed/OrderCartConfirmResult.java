package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The confirmation of an order built from cart entries: the buyer's addresses and, per seller,
 * the goods with their shipping and discounts.
 */
public final class OrderCartConfirmResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public StatusInfo status;
    public String title = "";
    public ArrayList<ReceiverInfo> addresses = new ArrayList<ReceiverInfo>();
    /** True when the buyer has at least one address. */
    public boolean hasReceiver;
    /** The default address, else the first; null without addresses. */
    public ReceiverInfo receiver;
    public ArrayList<ShopOrderItem> shopItems = new ArrayList<ShopOrderItem>();
    public String payText = "";
    public boolean showProtect;
    /** Opened from the buyer-protection line. */
    public ActionItem action;
    /** Sent back with the submit so the server can tell a repeated submit. */
    public String orderIdentity = "";

    public OrderCartConfirmResult(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        title = resource.has("Title") ? resource.getString("Title") : "";
        if (resource.has("Addresses")) {
            JsonArray jsonArray = resource.getJsonArray("Addresses");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                addresses.add(new ReceiverInfo(jsonArray.getJsonObject(i)));
            }
        }
        hasReceiver = !addresses.isEmpty();
        receiver = ReceiverInfo.pickDefault(addresses);
        if (resource.has("ShopItems")) {
            JsonArray jsonArray = resource.getJsonArray("ShopItems");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                shopItems.add(new ShopOrderItem(jsonArray.getJsonObject(i)));
            }
        }
        payText = resource.has("PayText") ? resource.getString("PayText") : "";
        showProtect = resource.has("ShowProtect") ? resource.getBoolean("ShowProtect") : false;
        action = resource.has("Action") ? new ActionItem(resource.getJsonObject("Action")) : null;
        orderIdentity = resource.has("OrderIdentity") ? resource.getString("OrderIdentity") : "";
    }
}
