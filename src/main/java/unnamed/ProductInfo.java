package unnamed;

/**
 * The reply to submitting a one-item order: the trade id and whether it still has to be paid.
 */
public final class ProductInfo {
    public StatusInfo status;
    public String tid = "";
    public boolean needPay;

    public ProductInfo(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        tid = resource.has("Tid") ? resource.getString("Tid") : "";
        needPay = resource.has("NeedPay") ? resource.getBoolean("NeedPay") : false;
    }
}
