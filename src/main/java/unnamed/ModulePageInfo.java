package unnamed;

import java.util.ArrayList;

/**
 * The start page of the app: its module page (moduleInfo), the actions and action groups its
 * links open by index or id, and whether the options hide the account entry.
 */
public class ModulePageInfo {
    public PageContent moduleInfo;
    public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
    public ArrayList<ActionGroup> actionGroups = new ArrayList<ActionGroup>();
    public boolean hideAccount;

    public ModulePageInfo(ApiJson resource) throws ApiException {
        moduleInfo = new PageContent(resource.has("ModuleInfo") ? resource.getJsonObject("ModuleInfo") : null);
        actionItems = BaseItem.readActions(resource, "ActionItems");
        if (resource.has("ActionGroups")) {
            JsonArray jsonArray = resource.getJsonArray("ActionGroups");
            for (int i = 0; i < jsonArray.list.size(); i++) {
                actionGroups.add(new ActionGroup(jsonArray.getJsonObject(i)));
            }
        }
        hideAccount = resource.has("HideAccount") && resource.getBoolean("HideAccount");
    }
}
