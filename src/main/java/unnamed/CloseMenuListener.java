/*
 * Menu item handler that closes the hosting activity's options menu; returning false lets normal
 * menu processing continue.
 */
package unnamed;

import android.view.MenuItem;

import www.ml43jianfei.client1088793.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public CloseMenuListener(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		ContentShowView.getActivity(this.contentView).closeOptionsMenu();
		return false;
	}
}
