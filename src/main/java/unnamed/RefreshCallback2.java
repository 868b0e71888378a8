/*
 * Reload callback that refreshes the given grid view each time it is asked to reload.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CListGridView;

public final class RefreshCallback2 implements ReloadCallback {
	public void onReload() {
		CListGridView.refresh(listView);
	}

	private CListGridView listView;

	public RefreshCallback2(CListGridView listgridview) {
		listView = listgridview;
	}
}
