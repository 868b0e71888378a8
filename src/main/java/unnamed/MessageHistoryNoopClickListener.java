/*
 * A click listener whose click does nothing; the history view passed to it is ignored.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

/**
 * 
 * 消息记录的空监听器
 * 
 */
public final class MessageHistoryNoopClickListener implements View.OnClickListener {
	public MessageHistoryNoopClickListener(WeShopMessageHistroyListView paramWeShopMessageHistroyListView) {
	}

	public final void onClick(View paramView) {
	}
}
