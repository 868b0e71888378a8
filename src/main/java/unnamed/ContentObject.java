package unnamed;

import java.io.Serializable;

/**
 * The typed content of an entry: type says which part is filled (a shop item, a forum post or
 * article, a weibo, a person, a location, a picture). Parts whose key is absent stay null, and a
 * null resource gives type 0 with every part null.
 */
public class ContentObject implements Serializable {
    private static final long serialVersionUID = 4101754651233460373L;
    public int type;
    public String sourceId = "";
    public ImageInfo image;
    public ContentObject content;
    public ImageInfo detail;
    public ArticleInfo forum;
    public ArticleInfo info;
    public ShopGoods shop;
    public ShopLocation location;
    public WeiboItem weibo;
    public PersonInfo user;

    public ContentObject(ApiJson resource) throws ApiException {
        if (resource == null) {
            return;
        }
        type = resource.has("Type") ? resource.getInt("Type") : 0;
        sourceId = resource.has("SourceID") ? resource.getString("SourceID") : "";
        image = resource.has("Image") ? new ImageInfo(resource.getJsonObject("Image")) : null;
        content = resource.has("Content") ? new ContentObject(resource.getJsonObject("Content")) : null;
        detail = resource.has("Detail") ? new ImageInfo(resource.getJsonObject("Detail")) : null;
        forum = resource.has("Forum") ? new ArticleInfo(resource.getJsonObject("Forum")) : null;
        info = resource.has("Info") ? new ArticleInfo(resource.getJsonObject("Info")) : null;
        shop = resource.has("Shop") ? new ShopGoods(resource.getJsonObject("Shop")) : null;
        location = resource.has("Location") ? new ShopLocation(resource.getJsonObject("Location")) : null;
        weibo = resource.has("Weibo") ? new WeiboItem(resource.getJsonObject("Weibo")) : null;
        user = resource.has("User") ? new PersonInfo(resource.getJsonObject("User")) : null;
    }
}
