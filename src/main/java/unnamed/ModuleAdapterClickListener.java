/*
 * Click handler for a ModuleAdapter row. It takes the item's action flagged as default, or the
 * first action if none is flagged, and opens it through ItemOpener from the adapter's context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

final class ModuleAdapterClickListener implements View.OnClickListener {
    private ContentItem item;
    private ModuleAdapter adapter;

    ModuleAdapterClickListener(ModuleAdapter adapter, ContentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if ((this.item.items != null) && (this.item.items.size() > 0)) {
            ActionItem action = this.item.items.get(0);
            for (int j = 0; j < this.item.items.size(); j++) {
                if (this.item.items.get(j).isDefault) {
                    action = this.item.items.get(j);
                    break;
                }
            }
            // With several actions, the chosen one opens with an InnerItem wrapping the whole
            // item. For example, with two actions and neither marked default, the first opens
            // together with the wrapper.
            if (this.item.items.size() > 1) {
                InnerItem innerItem = new InnerItem(true, null, this.item);
                ItemOpener.launchFromContext(this.adapter.context, action, innerItem);
                return;
            }
            // A single non-null action opens alone. A null or empty action list does nothing.
            if ((this.item.items.size() == 1) && (action != null))
                ItemOpener.launchFromContext(this.adapter.context, action, (InnerItem) null);
        }
    }
}
