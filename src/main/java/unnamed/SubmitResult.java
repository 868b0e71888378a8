package unnamed;

/**
 * The reply to a submit. A cart order gives the trade ids and whether they still have to be
 * paid; a comment gives the comment as stored.
 */
public final class SubmitResult {
    public StatusInfo status;
    public boolean needPay;
    /** Comma-separated trade ids of the orders made. */
    public String tids = "";
    public CommentInfo comment;

    public SubmitResult(ApiJson resource) throws ApiException {
        status = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        needPay = resource.has("NeedPay") ? resource.getBoolean("NeedPay") : false;
        tids = resource.has("Tids") ? resource.getString("Tids") : "";
        comment = resource.has("Comment") ? new CommentInfo(resource.getJsonObject("Comment")) : null;
    }
}
