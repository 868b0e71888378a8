/*
 * Holds a module's layout and colour settings, read from a JSON object with 0, false or empty text
 * for each missing key. Colour values come as hex digits without a leading '#', which is prepended
 * before Color.parseColor turns them into packed ARGB ints. A malformed colour makes parseColor
 * throw IllegalArgumentException, which is unchecked and leaves the constructor as it is.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;

public final class ModuleStyle implements Serializable {
    private static final long serialVersionUID = -3019045768968297044L;
    public int column;
    public int align;
    public int iconSize;
    public int scaleType;
    public int bgColorType;
    public int fontColorType;
    public int sFontColorType;
    public int borderBottomColorType;
    public int marginType;
    public int paddingType;
    public boolean hideText;
    /**
     * A missing colour key leaves 0, the same int that Color uses for fully transparent black.
     */
    public int bgColor;
    public int fontColor;
    public int sBgColor;
    public int sFontColor;
    public int borderType;
    public int borderRadiusType;
    public int borderColor;
    public int sBorderColor;
    public int borderColorType;
    /**
     * Kept as the raw JSON string, not parsed into an ActionItem.
     */
    public String actionItem;
    
    public ModuleStyle(ApiJson resource) throws ApiException {
        if (resource != null) {
            // Every int field falls back to 0 for a missing key, so 0 also stands for an unset
            // setting.
            column = resource.has("Column") ? resource.getInt("Column") : 0;
            align = resource.has("Align") ? resource.getInt("Align") : 0;
            iconSize = resource.has("IconSize") ? resource.getInt("IconSize") : 0;
            scaleType = resource.has("ScaleType") ? resource.getInt("ScaleType") : 0;
            bgColorType = resource.has("BgColorType") ? resource.getInt("BgColorType") : 0;
            fontColorType = resource.has("FontColorType") ? resource.getInt("FontColorType") : 0;
            sFontColorType = resource.has("SFontColorType") ? resource.getInt("SFontColorType") : 0;
            borderBottomColorType = resource.has("BorderBottomColorType") ? resource.getInt("BorderBottomColorType") : 0;
            marginType = resource.has("MarginType") ? resource.getInt("MarginType") : 0;
            paddingType = resource.has("PaddingType") ? resource.getInt("PaddingType") : 0;
            // HideTextType is read as a boolean, while the other *Type keys here are read as ints.
            hideText = resource.has("HideTextType") ? resource.getBoolean("HideTextType") : false;
            if (resource.has("HideBorderType")) {
                boolean hideBorder = resource.getBoolean("HideBorderType");
            }
            // Example: "FF0000" becomes "#FF0000" and parses to opaque red 0xFFFF0000, while an
            // eight-digit value such as "80FF0000" keeps its alpha byte 0x80.
            bgColor = resource.has("BGColor") ? Color.parseColor("#" + resource.getString("BGColor")) : 0;
            fontColor = resource.has("FontColor") ? Color.parseColor("#" + resource.getString("FontColor")) : 0;
            sBgColor = resource.has("SBGColor") ? Color.parseColor("#" + resource.getString("SBGColor")) : 0;
            sFontColor = resource.has("SFontColor") ? Color.parseColor("#" + resource.getString("SFontColor")) : 0;
            borderType = resource.has("BorderType") ? resource.getInt("BorderType") : 0;
            borderRadiusType = resource.has("BorderRadiusType") ? resource.getInt("BorderRadiusType") : 0;
            borderColor = resource.has("BorderColor") ? Color.parseColor("#" + resource.getString("BorderColor")) : 0;
            sBorderColor = resource.has("SBorderColor") ? Color.parseColor("#" + resource.getString("SBorderColor")) : 0;
            borderColorType = resource.has("BorderColorType") ? resource.getInt("BorderColorType") : 0;
            actionItem = resource.has("ActionItem") ? resource.getString("ActionItem") : "";
        }
    }
}
