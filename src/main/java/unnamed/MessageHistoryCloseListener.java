/*
 * On finish, sets result code 60235 on the history view's activity, the same code
 * MessageHistoryResultListener sets.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

/**
 * 
 * 消息记录的关闭监听器
 * 
 */
public final class MessageHistoryCloseListener implements FinishListener {
	private WeShopMessageHistroyListView listView;

	public MessageHistoryCloseListener(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onFinish() {
		WeShopMessageHistroyListView.getActivity(listView).setResult(60235);
	}
}
