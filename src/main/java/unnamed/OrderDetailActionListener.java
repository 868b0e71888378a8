/*
 * On a click, hands the ActionItem captured at construction to ItemOpener together with the order
 * detail page's activity.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopOrderDetailPage;

public final class OrderDetailActionListener implements View.OnClickListener {
	private WeShopOrderDetailPage page;
	private ActionItem actionItem;
	
	public OrderDetailActionListener(WeShopOrderDetailPage page, ActionItem actionItem) {
		this.page = page;
		this.actionItem = actionItem;
	}
	
	@Override
	public final void onClick(View v) {
		ItemOpener.launch(WeShopOrderDetailPage.getActivity(page), actionItem, null);
	}
}
