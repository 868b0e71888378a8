/*
 * Menu-bar click handler that hides the menu bar and opens the activity's options menu.
 */
package unnamed;

import android.view.View;

final class OptionClickListener3 implements View.OnClickListener {

		private MenuBarAdapter2 adapter;

		OptionClickListener3(MenuBarAdapter2 adapter) {
			this.adapter = adapter;
		}

		@Override
		public final void onClick(View view) {
			adapter.menuBar.hide();
			adapter.activity.openOptionsMenu();
		}
	}
