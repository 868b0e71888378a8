package unnamed;

import java.io.Serializable;

/**
 * What a page opened from a group carries along: the group (subMenu) or the content entry
 * (channel) whose actions become its sub tabs.
 */
public class InnerItem implements Serializable {
    private static final long serialVersionUID = -7406321934581553254L;
    public boolean hasSubTabs;
    public ActionGroup subMenu;
    public ContentItem channel;

    public InnerItem(boolean hasSubTabs, ActionGroup subMenu, ContentItem channel) {
        this.hasSubTabs = hasSubTabs;
        this.subMenu = subMenu;
        this.channel = channel;
    }
}
