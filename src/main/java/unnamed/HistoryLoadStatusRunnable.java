/*
 * Posted by HistoryLoadTask when the server reports failure; it shows the status message from the
 * history view's current message data through showMessage.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

/**
 * 
 * 消息加载失败提示
 * 
 */
final class HistoryLoadStatusRunnable implements Runnable {
	private HistoryLoadTask loadTask;

	HistoryLoadStatusRunnable(HistoryLoadTask loadTask) {
		super();
		this.loadTask = loadTask;
	}

	public final void run() {
		WeShopMessageHistroyListView.showMessage(loadTask.listView, WeShopMessageHistroyListView.getActivity(loadTask.listView), WeShopMessageHistroyListView.getMessageData(loadTask.listView).status.message);
	}
}
