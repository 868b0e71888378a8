/*
 * Parses an API reply into a status and, only on success, an action item. actionItem stays null
 * when the status fails or the key is absent.
 */
package unnamed;

public final class ActionItemResult {
    public StatusInfo statusInfo;
    public ActionItem actionItem;
    
    public ActionItemResult(ApiJson resource) throws ApiException {
        statusInfo = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        if (statusInfo.success) {
            actionItem = resource.has("ActionItem") ? new ActionItem(resource.getJsonObject("ActionItem")) : null;
        }
    }
}
