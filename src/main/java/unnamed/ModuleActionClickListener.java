/*
 * Click handler that runs one content item's action through ItemOpener from the adapter's context.
 * It uses the action flagged as default, or the first action if none is flagged.
 */
package unnamed;

import android.content.Context;
import android.view.View;

final class ModuleActionClickListener implements View.OnClickListener {
    private ModuleItemAdapter holder;
    private ContentItem item;

    ModuleActionClickListener(ModuleItemAdapter adapter, ContentItem item) {
        this.holder = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if ((item.items != null) && (item.items.size() > 0)) {
            ActionItem action = item.items.get(0);
            for (int j = 0; j < item.items.size(); j++) {
                if (item.items.get(j).isDefault) {
                    action = item.items.get(j);
                    break;
                }
            }
            // With several actions, the chosen one opens together with an InnerItem that wraps the
            // whole item. For example, with three actions where the second is the default, the
            // second opens with the wrapper.
            if (item.items.size() > 1) {
                InnerItem innerItem = new InnerItem(true, null, item);
                ItemOpener.launchFromContext(
                        holder.context, action, innerItem);
                return;
            }
            // A single action opens with no wrapper, unless that one entry is null. A null or
            // empty action list does nothing.
            if ((item.items.size() == 1)
                    && (action != null))
                ItemOpener.launchFromContext(
                        holder.context, action, (InnerItem) null);
        }
    }
}
