/*
 * Builds a serializable user record from an ApiJson object, reading each key only when it is
 * present so that absent keys leave the field defaults in place.
 */
package unnamed;

import java.io.Serializable;

/**
 * A user as a profile, a post or a shake result shows them. action opens the user's page.
 */
public class PersonInfo implements Serializable {
    private static final long serialVersionUID = 2951606326316925532L;
    public String name = "";
    public String avatarUrl = "";
    public String location = "";
    public String remark = "";
    public boolean male;
    public ActionItem action;
    public PersonStat weiboStat;
    public PersonStat followStat;
    public PersonStat fansStat;

    /**
     * A null resource leaves every string empty, male false and all four object fields null;
     * otherwise the three stats are always built, even when their key is absent, so callers can
     * read their label and count, while action stays null without ActionItem.
     */
    public PersonInfo(ApiJson resource) throws ApiException {
        if (resource != null) {
            name = resource.has("Name") ? resource.getString("Name") : "";
            avatarUrl = resource.has("AvatarUrl") ? resource.getString("AvatarUrl") : "";
            location = resource.has("Location") ? resource.getString("Location") : "";
            remark = resource.has("Remark") ? resource.getString("Remark") : "";
            // The && short-circuits, so male is false when Male is missing and getBoolean is never
            // called.
            male = resource.has("Male") && resource.getBoolean("Male");
            action = resource.has("ActionItem") ? new ActionItem(resource.getJsonObject("ActionItem")) : null;
            weiboStat = new PersonStat(resource.has("WeiboStat") ? resource.getJsonObject("WeiboStat") : null);
            followStat = new PersonStat(resource.has("FollowStat") ? resource.getJsonObject("FollowStat") : null);
            fansStat = new PersonStat(resource.has("FansStat") ? resource.getJsonObject("FansStat") : null);
        }
    }
}
