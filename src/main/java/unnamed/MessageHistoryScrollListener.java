/*
 * Starts loading an earlier history page when the list reaches its top.
 */
package unnamed;

import android.widget.AbsListView;

import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

/**
 * 
 * 消息滚动
 * 
 */
public final class MessageHistoryScrollListener implements AbsListView.OnScrollListener {
	private WeShopMessageHistroyListView listView;

	public MessageHistoryScrollListener(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
		// paramInt1 is the first visible position. Loading starts only at position 0, while pages
		// remain and no load is running.
		if ((WeShopMessageHistroyListView.getCurrentPage(listView) < WeShopMessageHistroyListView.getTotalPages(listView)) && (!WeShopMessageHistroyListView.isLoading(listView)) && (paramInt1 == 0)) {
			// The flag is set before the thread starts, so repeated scroll callbacks do not start
			// a second load.
			WeShopMessageHistroyListView.setLoading(listView, true);
			// The page number is advanced before the refresh task reads it.
			WeShopMessageHistroyListView.getAndIncrementPage(listView);
			new Thread(WeShopMessageHistroyListView.getRefreshTask(listView)).start();
		}
	}

	public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
	}
}
