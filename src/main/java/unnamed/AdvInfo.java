package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * The advert shown over the home at start: its picture, the actions a tap on it opens (the first
 * one), the colour around it, how long it stays (ms) and how many minutes pass before it shows again.
 */
public class AdvInfo {
    public String imageUrl = "";
    public ArrayList<ActionItem> linkUrl = new ArrayList<ActionItem>();
    public int backgroundColor;
    public long duration;
    public int intervalMinutes;

    /**
     * Keys "IMG", "LinkUrl" (ActionItems), "BackgroundColor" (hex without "#", as PageContent's
     * BGColor), "Duration" and "IntervalMinutes".
     */
    public AdvInfo(ApiJson resource) throws ApiException {
        imageUrl = resource.has("IMG") ? resource.getString("IMG") : "";
        linkUrl = BaseItem.readActions(resource, "LinkUrl");
        backgroundColor = resource.has("BackgroundColor") ? Color.parseColor("#" + resource.getString("BackgroundColor")) : 0;
        duration = resource.has("Duration") ? resource.getLong("Duration") : 0;
        intervalMinutes = resource.has("IntervalMinutes") ? resource.getInt("IntervalMinutes") : 0;
    }
}
