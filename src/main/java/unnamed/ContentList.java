package unnamed;

import java.util.ArrayList;

/**
 * The app's start configuration (/content/ZIDList), loaded by StartupLoader: how the app runs
 * (webModeInfo), the home in menu mode (menuGroups shown as a grid for layoutMode 0, else as a
 * list), or as a web page (html) or a module page (modulePage); the actions of the bottom bar,
 * which the home page's links also open by index (actionItems); the launch advert (advInfo) and
 * whether the options hide the account entry.
 */
public class ContentList {
    public StatusInfo statusInfo;
    public WebModeInfo webModeInfo;
    public ArrayList<ActionGroup> menuGroups = new ArrayList<ActionGroup>();
    public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
    public String html = "";
    public PageContent modulePage;
    public int layoutMode;
    public AdvInfo advInfo;
    public boolean hideAccount;

    /**
     * A reply whose StatusInfo failed throws its message, so start-up offers retry and close.
     */
    public ContentList(ApiJson resource) throws ApiException {
        statusInfo = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        if (resource.has("StatusInfo") && !statusInfo.success) {
            throw new ApiException(statusInfo.message);
        }
        webModeInfo = new WebModeInfo(resource.has("WebModeInfo") ? resource.getJsonObject("WebModeInfo") : null);
        if (resource.has("MenuGroups")) {
            JsonArray jsonArray = resource.getJsonArray("MenuGroups");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                menuGroups.add(new ActionGroup(jsonArray.getJsonObject(i)));
            }
        }
        actionItems = BaseItem.readActions(resource, "ActionItems");
        html = resource.has("Html") ? resource.getString("Html") : "";
        modulePage = resource.has("ModulePage") ? new PageContent(resource.getJsonObject("ModulePage")) : null;
        layoutMode = resource.has("LayoutMode") ? resource.getInt("LayoutMode") : 0;
        advInfo = resource.has("AdvInfo") ? new AdvInfo(resource.getJsonObject("AdvInfo")) : null;
        hideAccount = resource.has("HideAccount") && resource.getBoolean("HideAccount");
    }
}
