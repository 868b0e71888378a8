/*
 * Menu-bar refresh handler that forwards to the menu bar's reload callback when one is set; unlike
 * the other handlers it does not call hide.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.BaseMenuBar;

final class RefreshClickListener implements View.OnClickListener {

	private MenuBarAdapter2 adapter;

	RefreshClickListener(MenuBarAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		if (BaseMenuBar.getRefresher(adapter.menuBar) != null) {
			BaseMenuBar.getRefresher(adapter.menuBar).onReload();
		}
	}
}
