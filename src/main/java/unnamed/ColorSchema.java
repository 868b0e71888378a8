package unnamed;

import android.graphics.Color;

import java.io.Serializable;

/**
 * The colours a module page draws its blocks with. A colour type of a module style indexes the two
 * palettes: backgroundColors[type] is the background of types 1 to 7 (0 is none), textColors[type]
 * the text on it (types 0 to 9); types 8 and 9 stripe list rows with the even/odd and alternative
 * even/odd row colours. Colours are hex without "#", as everywhere in the page; absent keys keep
 * the defaults below.
 */
public final class ColorSchema implements Serializable {
    private static final long serialVersionUID = 1L;
    public int[] backgroundColors = {Color.TRANSPARENT, 0xFFFFFFFF, 0xFFF2F2F2, 0xFFE8E8E8, 0xFF2F3B4C, 0xFF3A7BD5, 0xFFE4393C, 0xFF000000};
    public int[] textColors = {0xFF222222, 0xFF222222, 0xFF222222, 0xFF222222, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF222222, 0xFF222222};
    public int evenRowColor = 0xFFFFFFFF;
    public int oddRowColor = 0xFFF5F5F5;
    public int altEvenRowColor = 0xFFF0F4FA;
    public int altOddRowColor = 0xFFE1E9F5;
    public int primaryDividerColor = 0xFFDDDDDD;
    public int secondaryDividerColor = 0xFF2F3B4C;

    public ColorSchema(ApiJson resource) throws ApiException {
        if (resource != null) {
            readPalette(resource, "BackgroundColors", backgroundColors);
            readPalette(resource, "TextColors", textColors);
            evenRowColor = resource.has("EvenRowColor") ? Color.parseColor("#" + resource.getString("EvenRowColor")) : evenRowColor;
            oddRowColor = resource.has("OddRowColor") ? Color.parseColor("#" + resource.getString("OddRowColor")) : oddRowColor;
            altEvenRowColor = resource.has("AltEvenRowColor") ? Color.parseColor("#" + resource.getString("AltEvenRowColor")) : altEvenRowColor;
            altOddRowColor = resource.has("AltOddRowColor") ? Color.parseColor("#" + resource.getString("AltOddRowColor")) : altOddRowColor;
            primaryDividerColor = resource.has("PrimaryDividerColor") ? Color.parseColor("#" + resource.getString("PrimaryDividerColor")) : primaryDividerColor;
            secondaryDividerColor = resource.has("SecondaryDividerColor") ? Color.parseColor("#" + resource.getString("SecondaryDividerColor")) : secondaryDividerColor;
        }
    }

    /**
     * An array of hex colours, by type from 0; a longer array is cut to the palette's length.
     */
    private static void readPalette(ApiJson resource, String key, int[] palette) throws ApiException {
        if (resource.has(key)) {
            JsonArray array = resource.getJsonArray(key);
            for (int i = 0; i < array.list.size() && i < palette.length; i++) {
                palette[i] = Color.parseColor("#" + array.list.get(i));
            }
        }
    }
}
