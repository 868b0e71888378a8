/*
 * Parses the detail reply of one order: its state name, freight text, the amount actually paid,
 * the actions on the order, the goods rows, the order number and time, and the receiver. Each
 * object field is built even when its key is missing, so none is null after construction. Each
 * list stays empty when its array is absent.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The details of one order: its state, goods rows, amounts, receiver and the actions on it.
 */
public final class OrderDetailData implements Serializable {
    private static final long serialVersionUID = 1L;
    public StatusInfo status;
    public String title = "";
    public String statusName = "";
    public String freight = "";
    public Price realPay;
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public ArrayList<OrderInfoRow> infoRows = new ArrayList<OrderInfoRow>();
    public OrderInfo orderInfo;
    public ReceiverInfo receiver;

    public OrderDetailData(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        title = resource.has("Title") ? resource.getString("Title") : "";
        statusName = resource.has("StatusName") ? resource.getString("StatusName") : "";
        freight = resource.has("Freight") ? resource.getString("Freight") : "";
        // realPay is created from null when RealPay is absent, rather than left null.
        realPay = new Price(resource.has("RealPay") ? resource.getJsonObject("RealPay") : null);
        // actions keeps the reply's order. OrderDetailSecondSlotListener opens index 1 of this
        // list, so that button needs at least two entries.
        if (resource.has("Actions")) {
            JsonArray jsonArray = resource.getJsonArray("Actions");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                actions.add(new ActionItem(jsonArray.getJsonObject(i)));
            }
        }
        if (resource.has("InfoRows")) {
            JsonArray jsonArray = resource.getJsonArray("InfoRows");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                infoRows.add(new OrderInfoRow(jsonArray.getJsonObject(i)));
            }
        }
        orderInfo = new OrderInfo(resource.has("OrderInfo") ? resource.getJsonObject("OrderInfo") : null);
        // A missing Receiver gives an empty ReceiverInfo from its no-argument constructor, where
        // orderInfo is instead built from null.
        receiver = resource.has("Receiver") ? new ReceiverInfo(resource.getJsonObject("Receiver")) : new ReceiverInfo();
    }
}
