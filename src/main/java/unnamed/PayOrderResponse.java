/*
 * Parses a pay-order reply. On success it keeps only param3 and orderInfo, which PayResultHandler
 * and PayOrderTask read; on failure both stay empty.
 */
package unnamed;

public final class PayOrderResponse {
    public String param3 = "";
    public String orderInfo = "";
    public StatusInfo statusInfo;
    
    public PayOrderResponse(ApiJson resource) throws ApiException {
        // The status is parsed first and gates every other read.
        statusInfo = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        if (statusInfo.success) {
            if (resource.has("OrderNO")) {
                long orderNo = resource.getLong("OrderNO");
            }
            if (resource.has("Subject")) {
                String subject = resource.getString("Subject");
            }
            if (resource.has("Fee")) {
                String fee = resource.getString("Fee");
            }
            if (resource.has("PayType")) {
                int payType = resource.getInt("PayType");
            }
            if (resource.has("Param1")) {
                String param1 = resource.getString("Param1");
            }
            if (resource.has("Param2")) {
                String param2 = resource.getString("Param2");
            }
            // PayResultHandler later passes param3 to PayResultParser.checkSign. PayOrderTask
            // passes orderInfo to PayProcessor.pay or UnionPayHelper.startPay, depending on the
            // pay type.
            param3 = resource.has("Param3") ? resource.getString("Param3") : "";
            orderInfo = resource.has("OrderInfo") ? resource.getString("OrderInfo") : "";
        }
    }
}
