/*
 * Works like OrderDetailActionListener: the ActionItem is fixed when the listener is made and is
 * not read from the page at click time.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopOrderDetailPage;

public final class OrderDetailSecondActionListener implements View.OnClickListener {
	private WeShopOrderDetailPage page;
	private ActionItem actionItem;
	
	public OrderDetailSecondActionListener(WeShopOrderDetailPage page, ActionItem actionItem) {
		this.page = page;
		this.actionItem = actionItem;
	}
	
	@Override
	public final void onClick(View v) {
		ItemOpener.launch(WeShopOrderDetailPage.getActivity(page), actionItem, null);
	}
}
