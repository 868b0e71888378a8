/*
 * Parses one page of the buyer's order list. Each OrderList element becomes an OrderItem, kept in
 * the reply's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the buyer's orders.
 */
public final class MyOrderResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public StatusInfo status;
    public String title = "";
    public ArrayList<OrderItem> orderList = new ArrayList<OrderItem>();
    public PageInfo pageInfo;

    public MyOrderResult(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        title = resource.has("Title") ? resource.getString("Title") : "";
        if (resource.has("OrderList")) {
            JsonArray jsonArray = resource.getJsonArray("OrderList");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                // An element without OrderId gets orderId 0, the same value the list uses to mark
                // its "more" row.
                orderList.add(new OrderItem(jsonArray.getJsonObject(i)));
            }
        }
        // pageInfo is always built, from null when PageInfo is missing, so it is never null.
        pageInfo = new PageInfo(resource.has("PageInfo") ? resource.getJsonObject("PageInfo") : null);
    }
}
