/*
 * Posted by HistoryLoadTask to the main handler when loading throws; it passes the exception's
 * message to the history view's showMessage.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

/**
 * 
 * 消息加载错误提示
 * 
 */
final class HistoryLoadErrorRunnable implements Runnable {
	private HistoryLoadTask loadTask;

	private Exception error;

	HistoryLoadErrorRunnable(HistoryLoadTask loadTask, Exception error) {
		super();
		this.loadTask = loadTask;
		this.error = error;
	}

	public final void run() {
		WeShopMessageHistroyListView.showMessage(loadTask.listView, WeShopMessageHistroyListView.getActivity(loadTask.listView), error.getMessage());
	}
}
