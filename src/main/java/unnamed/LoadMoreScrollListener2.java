/*
 * Starts loading the next page when the grid is scrolled to its end.
 */
package unnamed;

import android.widget.AbsListView;

import www.ml43jianfei.client1088793.view.CListGridView;

public final class LoadMoreScrollListener2 implements android.widget.AbsListView.OnScrollListener {
	public void onScroll(AbsListView abslistview, int i, int j, int k) {
		// Triggers when not all rows fit and the last one is visible: first 40, visible 10, total
		// 50 gives 40 + 10 = 50. The stored position stops repeated callbacks at the same spot
		// from triggering again.
		if (j < k && i + j == k && i != CListGridView.getLastPosition(listView)) {
			CListGridView.setLastPosition(listView, i);
			// Loads only while pages remain and no load is running; reset is cleared so the new
			// page is appended.
			if (CListGridView.getPage(listView) < CListGridView.getTotalPages(listView) && !CListGridView.isRunning(listView)) {
				CListGridView.setReset(listView, false);
				CListGridView.nextPage(listView);
				CListGridView.getProgressDialog(listView).show();
				(new Thread(CListGridView.getLoader(listView))).start();
			}
		}
	}

	public void onScrollStateChanged(AbsListView abslistview, int i) {
	}

	private CListGridView listView;

	public LoadMoreScrollListener2(CListGridView listgridview) {
		listView = listgridview;
	}
}
