/*
 * Serializable product detail model built from an ApiJson object. Status, owning shop, item info,
 * details, comment and buy action become nested objects. Properties, DiscountList and RelatedItems
 * become lists, and Title becomes a string. Every key is optional: a missing object key leaves its
 * field null, a missing list key leaves its list empty, and a missing title gives an empty string.
 * A null json leaves every object field and the title null, with the lists still empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ProductInfo2 implements Serializable {
    private static final long serialVersionUID = 5953290776171458005L;
    public StatusInfo statusInfo;
    public OwnerShop ownerShop;
    public ItemInfo3 itemInfo;
    public ItemDetails itemDetails;
    /**
     * The lists are created at declaration, so they exist even when the key is absent or json is
     * null.
     */
    public ArrayList<Property> properties = new ArrayList<Property>();
    public ArrayList<Discount> discounts = new ArrayList<Discount>();
    public Comment comment;
    public ArrayList<RelatedItem> relatedItems = new ArrayList<RelatedItem>();
    public ActionItem buyActionItem;
    public String title;

    /**
     * An ApiException from a getter or a nested constructor propagates out, so no partly filled
     * instance is returned.
     */
    public ProductInfo2(ApiJson json)
            throws ApiException {
        // Scratch holder for each optional value before it is cast to the field's type.
        Object value;
        if (json != null) {
            if (!json.has("StatusInfo"))
                value = null;
            else
                value = new StatusInfo(json.getJsonObject("StatusInfo"));
            this.statusInfo = ((StatusInfo) value);
            if (!json.has("OwnerShop"))
                value = null;
            else
                value = new OwnerShop(json.getJsonObject("OwnerShop"));
            this.ownerShop = ((OwnerShop) value);
            if (!json.has("ItemInfo"))
                value = null;
            else
                value = new ItemInfo3(json.getJsonObject("ItemInfo"));
            this.itemInfo = ((ItemInfo3) value);
            if (!json.has("ItemDetails"))
                value = null;
            else
                value = new ItemDetails(json.getJsonObject("ItemDetails"));
            this.itemDetails = ((ItemDetails) value);
            if (json.has("Properties")) {
                JsonArray jsonarray = json.getJsonArray("Properties");
                Property obj;
                // Each array element becomes one entry, in array order. An empty array leaves the
                // list empty.
                for (int i = 0; i < jsonarray.list.size(); i++) {
                    obj = new Property(jsonarray.getJsonObject(i));
                    this.properties.add(obj);
                }
            }
            if (json.has("DiscountList")) {
                // The DiscountList key fills the discounts field.
                JsonArray jsonarray = json.getJsonArray("DiscountList");
                Discount obj;
                for (int i = 0; i < jsonarray.list.size(); i++) {
                    obj = new Discount(jsonarray.getJsonObject(i));
                    this.discounts.add(obj);
                }
            }
            if (!json.has("Comment"))
                value = null;
            else
                value = new Comment(json.getJsonObject("Comment"));
            this.comment = ((Comment) value);
            if (json.has("RelatedItems")) {
                JsonArray jsonarray = json.getJsonArray("RelatedItems");
                for (int i = 0; i < jsonarray.list.size(); i++)
                    this.relatedItems.add(new RelatedItem(
                            jsonarray.getJsonObject(i)));
            }
            if (!json.has("BuyActionItem"))
                value = null;
            else
                value = new ActionItem(json.getJsonObject("BuyActionItem"));
            this.buyActionItem = ((ActionItem) value);
            // The title defaults to an empty string, not null, when the key is absent.
            if (json.has("Title"))
                value = json.getString("Title");
            else
                value = "";
            this.title = ((String) value);
        }
    }
}
