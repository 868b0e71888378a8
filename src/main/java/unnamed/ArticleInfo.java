/*
 * Maps one article JSON object onto plain fields, each kept at "" or 0 when its key is missing or
 * JSON null.
 */
package unnamed;

import java.io.Serializable;

/**
 * A forum post or article as a list shows it.
 */
public class ArticleInfo implements Serializable {
    private static final long serialVersionUID = -843100956411934757L;
    public String title = "";
    public String summary = "";
    public String createTime = "";
    public String creator = "";
    public String imageUrl = "";
    public int pageView;
    public int replyNumber;

    public ArticleInfo(ApiJson resource) throws ApiException {
        // A null resource leaves every field at its default.
        if (resource != null) {
            title = resource.has("Title") ? resource.getString("Title") : "";
            summary = resource.has("Summary") ? resource.getString("Summary") : "";
            createTime = resource.has("CreateTime") ? resource.getString("CreateTime") : "";
            creator = resource.has("Creator") ? resource.getString("Creator") : "";
            imageUrl = resource.has("IMG") ? resource.getString("IMG") : "";
            // getInt also reads numeric text, so a PageView of "12" gives 12; text that is not a
            // number throws ApiException.
            pageView = resource.has("PageView") ? resource.getInt("PageView") : 0;
            replyNumber = resource.has("ReplyNumber") ? resource.getInt("ReplyNumber") : 0;
        }
    }
}
