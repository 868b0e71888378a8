/*
 * Menu-bar click handler for a generic action item: hides the menu bar, then opens the item
 * through ItemOpener from the adapter's activity.
 */
package unnamed;

import android.view.View;

final class ItemClickListener2 implements View.OnClickListener {

			private ActionItem item;
			private MenuBarAdapter2 adapter;

			ItemClickListener2(MenuBarAdapter2 adapter, ActionItem item) {
				this.adapter = adapter;
				this.item = item;
			}

			@Override
			public final void onClick(View view) {
				adapter.menuBar.hide();
				ItemOpener.launchFromContext(adapter.activity, item,null);
			}
	}
