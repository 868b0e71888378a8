package unnamed;

import java.io.Serializable;

/**
 * One thing the user can do: ItemOpener and BaseActivity route it by actionType; zoneId, actionId
 * and sourceId name it to the server ("ZID", "ActionID", "SourceID"), and actionParam is a raw
 * query fragment that brings its own "&" or "?". Missing keys give 0, false or "".
 */
public class ActionItem implements Serializable {
    private static final long serialVersionUID = -4658112046350437201L;
    public int zoneId;
    public int actionId;
    public int actionType;
    /** What the action points at: an item id, a URL or a phone number. */
    public String sourceId = "";
    public String actionParam = "";
    public String title = "";
    public String imageUrl = "";
    public String description = "";
    /** Server path handed to AppConfig.getServerUrl; "" for the default server. */
    public String baseUrl = "";
    /** Cache lifetime of the action's reply in seconds, as NetClient.loadJson takes it. */
    public int cacheSeconds;
    public int uiControl;
    public boolean keepInHistory;
    public boolean newWindow;
    public boolean keepAlive;
    /** 1: the list row that offered the action is removed once the action has run. */
    public int mode;
    public boolean confirm;
    public boolean hidden;
    /** Chosen when a row with several actions is tapped. */
    public boolean isDefault;
    public boolean primary;
    public boolean silent;
    public int displayType;
    public int region;
    public int modulePageId;
    public int sortState;

    public ActionItem() {
    }

    public ActionItem(ApiJson resource) throws ApiException {
        if (resource == null) {
            return;
        }
        zoneId = resource.has("ZID") ? resource.getInt("ZID") : 0;
        actionId = resource.has("ActionID") ? resource.getInt("ActionID") : 0;
        actionType = resource.has("ActionType") ? resource.getInt("ActionType") : 0;
        sourceId = resource.has("SourceID") ? resource.getString("SourceID") : "";
        actionParam = resource.has("ActionParam") ? resource.getString("ActionParam") : "";
        title = resource.has("Title") ? resource.getString("Title") : "";
        imageUrl = resource.has("IMG") ? resource.getString("IMG") : "";
        description = resource.has("Description") ? resource.getString("Description") : "";
        baseUrl = resource.has("BaseUrl") ? resource.getString("BaseUrl") : "";
        cacheSeconds = resource.has("CacheSeconds") ? resource.getInt("CacheSeconds") : 0;
        uiControl = resource.has("UIControl") ? resource.getInt("UIControl") : 0;
        keepInHistory = resource.has("KeepInHistory") && resource.getBoolean("KeepInHistory");
        newWindow = resource.has("NewWindow") && resource.getBoolean("NewWindow");
        keepAlive = resource.has("KeepAlive") && resource.getBoolean("KeepAlive");
        mode = resource.has("Mode") ? resource.getInt("Mode") : 0;
        confirm = resource.has("Confirm") && resource.getBoolean("Confirm");
        hidden = resource.has("Hidden") && resource.getBoolean("Hidden");
        isDefault = resource.has("IsDefault") && resource.getBoolean("IsDefault");
        primary = resource.has("Primary") && resource.getBoolean("Primary");
        silent = resource.has("Silent") && resource.getBoolean("Silent");
        displayType = resource.has("DisplayType") ? resource.getInt("DisplayType") : 0;
        region = resource.has("Region") ? resource.getInt("Region") : 0;
        modulePageId = resource.has("ModulePageId") ? resource.getInt("ModulePageId") : 0;
        sortState = resource.has("SortState") ? resource.getInt("SortState") : 0;
    }

    /**
     * A separate item with the same values, so that changing the copy leaves this one as it is.
     */
    public ActionItem copy() {
        ActionItem item = new ActionItem();
        item.zoneId = zoneId;
        item.actionId = actionId;
        item.actionType = actionType;
        item.sourceId = sourceId;
        item.actionParam = actionParam;
        item.title = title;
        item.imageUrl = imageUrl;
        item.description = description;
        item.baseUrl = baseUrl;
        item.cacheSeconds = cacheSeconds;
        item.uiControl = uiControl;
        item.keepInHistory = keepInHistory;
        item.newWindow = newWindow;
        item.keepAlive = keepAlive;
        item.mode = mode;
        item.confirm = confirm;
        item.hidden = hidden;
        item.isDefault = isDefault;
        item.primary = primary;
        item.silent = silent;
        item.displayType = displayType;
        item.region = region;
        item.modulePageId = modulePageId;
        item.sortState = sortState;
        return item;
    }

    /**
     * The item as the query the server knows it by, e.g. "ZID=7&ActionID=3&ActionType=2&SourceID=12"
     * followed by actionParam as it is.
     */
    public String toParamString() {
        return "ZID=" + zoneId + "&ActionID=" + actionId + "&ActionType=" + actionType
                + "&SourceID=" + sourceId + actionParam;
    }
}
