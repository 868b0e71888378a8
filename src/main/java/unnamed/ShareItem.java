/*
 * Describes one share choice by its icon resource id, display name and numeric share type, which
 * ShareTask sends as sharetype. The activity argument is unused.
 */
package unnamed;

import www.ml43jianfei.client1088793.ShareActivity;

public final class ShareItem {
    Integer iconResId;
    String name;
    int shareType;

    public ShareItem(ShareActivity activity, Integer iconResId, String name, int shareType) {
        this.iconResId = iconResId;
        this.name = name;
        this.shareType = shareType;
    }
}
