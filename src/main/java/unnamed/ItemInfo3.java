/*
 * Builds the goods page's model from one server object, field by field. Each absent key leaves its
 * default: 0, false, empty text, an empty list or array, or null for price, original price and
 * freight. Plain text lists are read by readTexts, and objects by their own classes. Specification
 * types and combinations become arrays sized from the reply, and a combination that cannot be read
 * becomes null in its place, so later entries keep their index.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The goods shown on the goods page: name, pictures, prices, shipping, likes and the
 * specifications on sale. The goods has up to two specifications (e.g. colour, then size);
 * combinations holds one entry per pair, first value major
 * (index = skuIndex * subSkuValues.size() + subSkuIndex), null for a pair not on sale.
 */
public final class ItemInfo3 implements Serializable {
    private static final long serialVersionUID = 1L;
    public long id;
    public long groupId;
    public String name = "";
    public String notice = "";
    public String source = "";
    public ArrayList<String> pictures = new ArrayList<String>();
    public Price price;
    public Price originalPrice;
    public Shipping freight;
    public boolean liked;
    public int likeCount;
    public ArrayList<LikeUser> likers = new ArrayList<LikeUser>();
    /** Stock of goods without specifications. */
    public int storage;
    public boolean hasSku;
    public boolean hasSubSku;
    public SkuType[] skuTypes = new SkuType[0];
    public ArrayList<String> skuValues = new ArrayList<String>();
    public ArrayList<String> subSkuValues = new ArrayList<String>();
    public SkuCombination[] combinations = new SkuCombination[0];

    /**
     * resource must not be null, because has is called on it before anything else.
     */
    public ItemInfo3(ApiJson resource) throws ApiException {
        id = resource.has("Id") ? resource.getLong("Id") : 0;
        groupId = resource.has("GroupId") ? resource.getLong("GroupId") : 0;
        name = resource.has("Name") ? resource.getString("Name") : "";
        notice = resource.has("Notice") ? resource.getString("Notice") : "";
        source = resource.has("Source") ? resource.getString("Source") : "";
        // Pictures are kept as text values, not as ImageInfo objects.
        readTexts(resource, "Pictures", pictures);
        price = resource.has("Price") ? new Price(resource.getJsonObject("Price")) : null;
        originalPrice = resource.has("OriginalPrice") ? new Price(resource.getJsonObject("OriginalPrice")) : null;
        freight = resource.has("Freight") ? new Shipping(resource.getJsonObject("Freight")) : null;
        // likeCount is read from the reply, not counted from likers, so nothing here keeps the two
        // equal.
        liked = resource.has("Liked") ? resource.getBoolean("Liked") : false;
        likeCount = resource.has("LikeCount") ? resource.getInt("LikeCount") : 0;
        if (resource.has("Likers")) {
            JsonArray jsonArray = resource.getJsonArray("Likers");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                likers.add(new LikeUser(jsonArray.getJsonObject(i)));
            }
        }
        storage = resource.has("Storage") ? resource.getInt("Storage") : 0;
        hasSku = resource.has("HasSku") ? resource.getBoolean("HasSku") : false;
        hasSubSku = resource.has("HasSubSku") ? resource.getBoolean("HasSubSku") : false;
        if (resource.has("SkuTypes")) {
            JsonArray jsonArray = resource.getJsonArray("SkuTypes");
            // A non-object element makes getJsonObject throw ApiException, which is not caught
            // here, so the whole goods fails, unlike for combinations.
            skuTypes = new SkuType[jsonArray.list.size()];
            for (int i = 0; i < skuTypes.length; i++) {
                skuTypes[i] = new SkuType(jsonArray.getJsonObject(i));
            }
        }
        readTexts(resource, "SkuValues", skuValues);
        readTexts(resource, "SubSkuValues", subSkuValues);
        if (resource.has("Combinations")) {
            JsonArray jsonArray = resource.getJsonArray("Combinations");
            // Sized by the reply's array, not by skuValues.size() * subSkuValues.size(); the
            // lengths are not checked against each other.
            combinations = new SkuCombination[jsonArray.list.size()];
            for (int i = 0; i < combinations.length; i++) {
                // This also catches an ApiException thrown by SkuCombination itself, so any
                // unreadable pair becomes null.
                try {
                    combinations[i] = new SkuCombination(jsonArray.getJsonObject(i));
                } catch (ApiException e) {
                    // a JSON null: this pair is not on sale
                    combinations[i] = null;
                }
            }
        }
    }

    /**
     * Appends each element of the array at key to texts; an absent key leaves texts unchanged.
     */
    private static void readTexts(ApiJson resource, String key, ArrayList<String> texts) throws ApiException {
        if (resource.has(key)) {
            JsonArray jsonArray = resource.getJsonArray(key);
            for (int i = 0; i < jsonArray.list.size(); i++) {
                // String.valueOf turns any value into text: the number 42 becomes "42" and a JSON
                // null becomes "null".
                texts.add(String.valueOf(jsonArray.list.get(i)));
            }
        }
    }
}
