/*
 * Builds a post's detail from a server JSON object, parsing each nested block into its own model:
 * one FeedItem, two FeedPage lists and two ActionItems. Each block stays null when its key is
 * absent.
 */
package unnamed;

import java.io.Serializable;

/**
 * A post with its first page of comments and of forwards, and its report and share actions.
 */
public class WeiboDetail implements Serializable {
    private static final long serialVersionUID = 3566003994590883618L;
    public FeedItem feed;
    public FeedPage comments;
    public FeedPage forwards;
    public ActionItem reportAction;
    public ActionItem shareAction;

    public WeiboDetail(ApiJson resource) throws ApiException {
        // A null resource leaves every field null instead of throwing, so callers null-check each
        // part.
        if (resource != null) {
            feed = resource.has("Feed") ? new FeedItem(resource.getJsonObject("Feed")) : null;
            comments = resource.has("Comments") ? new FeedPage(resource.getJsonObject("Comments")) : null;
            forwards = resource.has("Forwards") ? new FeedPage(resource.getJsonObject("Forwards")) : null;
            reportAction = resource.has("ReportAction") ? new ActionItem(resource.getJsonObject("ReportAction")) : null;
            shareAction = resource.has("ShareAction") ? new ActionItem(resource.getJsonObject("ShareAction")) : null;
        }
    }
}
