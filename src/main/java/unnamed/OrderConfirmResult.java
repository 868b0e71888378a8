package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The confirmation of an order for one goods item: the goods by shop, the buyer's addresses,
 * the discounts and the sellers.
 */
public final class OrderConfirmResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public StatusInfo status;
    public String title = "";
    public ArrayList<ShippingGroup> shopGroups = new ArrayList<ShippingGroup>();
    public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();
    /** True when the buyer has at least one address. */
    public boolean hasReceiver;
    /** The default address, else the first; null without addresses. */
    public ReceiverInfo receiver;
    public Promotion promotion;
    public ArrayList<ShopOwner> shops = new ArrayList<ShopOwner>();
    public String payText = "";
    public boolean showProtect;
    /** Opened from the buyer-protection line. */
    public ActionItem actionItem;
    /** Sent back with the submit so the server can tell a repeated submit. */
    public String orderIdentity = "";

    public OrderConfirmResult(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        title = resource.has("Title") ? resource.getString("Title") : "";
        if (resource.has("ShopGroups")) {
            JsonArray jsonArray = resource.getJsonArray("ShopGroups");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                shopGroups.add(new ShippingGroup(jsonArray.getJsonObject(i)));
            }
        }
        if (resource.has("Receivers")) {
            JsonArray jsonArray = resource.getJsonArray("Receivers");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                receivers.add(new ReceiverInfo(jsonArray.getJsonObject(i)));
            }
        }
        hasReceiver = !receivers.isEmpty();
        receiver = ReceiverInfo.pickDefault(receivers);
        promotion = resource.has("Promotion") ? new Promotion(resource.getJsonObject("Promotion")) : null;
        if (resource.has("Shops")) {
            JsonArray jsonArray = resource.getJsonArray("Shops");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                shops.add(new ShopOwner(jsonArray.getJsonObject(i)));
            }
        }
        payText = resource.has("PayText") ? resource.getString("PayText") : "";
        showProtect = resource.has("ShowProtect") ? resource.getBoolean("ShowProtect") : false;
        actionItem = resource.has("ActionItem") ? new ActionItem(resource.getJsonObject("ActionItem")) : null;
        orderIdentity = resource.has("OrderIdentity") ? resource.getString("OrderIdentity") : "";
    }
}
