/*
 * Fetches one page of message history, ten messages per page, for the current item and page
 * number, and stores the result in the history view. The view is marked as loading first. On a
 * failed status or an exception the flag is cleared and HistoryLoadStatusRunnable or
 * HistoryLoadErrorRunnable is posted to the main handler. On success reloadItems takes over.
 */
package unnamed;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

/**
 * 
 * 消息加载任务
 * 
 */
public final class HistoryLoadTask implements Runnable {
	final WeShopMessageHistroyListView listView;

	public HistoryLoadTask(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	public final void run() {
		// Set before the request so that MessageHistoryScrollListener does not start a second load
		// meanwhile.
		WeShopMessageHistroyListView.setLoading(listView, true);
		try {
			BaseActivity localBaseActivity = WeShopMessageHistroyListView.getActivity(listView);
			String str = WeShopMessageHistroyListView.getGoodInfo(listView).actionParam;
			int i = WeShopMessageHistroyListView.getCurrentPage(listView);
			WeShopMessageHistroyListView.setMessageData(listView, AddressApi.getMessageHistory(localBaseActivity, str, 10, i));
			// A non-success status shows the server message. Otherwise reloadItems handles the
			// loaded data.
			if (!WeShopMessageHistroyListView.getMessageData(listView).status.success) {
				WeShopMessageHistroyListView.setLoading(listView, false);
				WeShopMessageHistroyListView.getMainHandler(listView).post(new HistoryLoadStatusRunnable(this));
			} else
				WeShopMessageHistroyListView.reloadItems(listView);
		} catch (Exception localException) {
			WeShopMessageHistroyListView.setLoading(listView, false);
			WeShopMessageHistroyListView.getMainHandler(listView).post(new HistoryLoadErrorRunnable(this, localException));
		}
	}
}
