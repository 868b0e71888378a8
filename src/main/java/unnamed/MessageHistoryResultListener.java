/*
 * Sets result code 60235 on the history view's activity only when the result is 4; any other
 * result leaves it unchanged.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

/**
 * 
 * 消息记录的结果监听器
 * 
 */
public final class MessageHistoryResultListener implements ResultListener {
	private WeShopMessageHistroyListView listView;

	public MessageHistoryResultListener(WeShopMessageHistroyListView paramWeShopMessageHistroyListView) {
		this.listView = paramWeShopMessageHistroyListView;
	}

	@Override
	public final void onResult(int paramInt) {
		if (paramInt == 4)
			WeShopMessageHistroyListView.getActivity(listView).setResult(60235);
	}
}
