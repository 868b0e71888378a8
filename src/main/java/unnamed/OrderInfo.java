/*
 * Holds an order's number and creation time. A null object, as OrderDetailData passes when
 * OrderInfo is missing, leaves both strings empty.
 */
package unnamed;

import java.io.Serializable;

/**
 * The number and creation time of an order.
 */
public final class OrderInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String orderNumber = "";
    public String createTime = "";

    public OrderInfo(ApiJson resource) throws ApiException {
        if (resource != null) {
            orderNumber = resource.has("OrderNumber") ? resource.getString("OrderNumber") : "";
            createTime = resource.has("CreateTime") ? resource.getString("CreateTime") : "";
        }
    }
}
