/*
 * Parses an API reply by reading its status first, and swaps the empty default action item for the
 * parsed one only when that status reports success.
 */
package unnamed;

public final class ActionItemResponse {
    public ActionItem actionItem;
    private StatusInfo statusInfo;

    public ActionItemResponse(ApiJson rousource) throws ApiException {
        actionItem = new ActionItem();
        statusInfo = new StatusInfo(rousource.has("StatusInfo") ? rousource.getJsonObject("StatusInfo") : null);
        if (statusInfo.success) {
            actionItem = new ActionItem(rousource.getJsonObject("ActionItem"));
        }
    }
}
