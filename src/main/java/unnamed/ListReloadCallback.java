/*
 * Reload callback that reloads a CListView, passing the view together with its own base activity.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CListView;

public final class ListReloadCallback implements ReloadCallback {

	private CListView listView;

	public ListReloadCallback(CListView cListView) {
		this.listView = cListView;
	}

	@Override
	public final void onReload() {
        CListView.reload(listView, CListView.getBaseActivity(listView));
    }

}
