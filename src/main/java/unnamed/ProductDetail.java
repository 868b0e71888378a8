package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The content of a commodity page: the product, a link line, a second button, an icon line and
 * more goods. Every panel is present; a panel missing from the reply has empty texts.
 */
public final class ProductDetail implements Serializable {
    private static final long serialVersionUID = 1L;
    public ProductSummary product;
    public LinkPanel linkPanel;
    public ButtonPanel buttonPanel;
    public IconPanel iconPanel;
    public ArrayList<GoodsItem> goods = new ArrayList<GoodsItem>();

    public ProductDetail(ApiJson resource) throws ApiException {
        product = new ProductSummary(resource.has("Product") ? resource.getJsonObject("Product") : null);
        linkPanel = new LinkPanel(resource.has("LinkPanel") ? resource.getJsonObject("LinkPanel") : null);
        buttonPanel = new ButtonPanel(resource.has("ButtonPanel") ? resource.getJsonObject("ButtonPanel") : null);
        iconPanel = new IconPanel(resource.has("IconPanel") ? resource.getJsonObject("IconPanel") : null);
        if (resource.has("Goods")) {
            JsonArray jsonArray = resource.getJsonArray("Goods");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                goods.add(new GoodsItem(jsonArray.getJsonObject(i)));
            }
        }
    }
}
