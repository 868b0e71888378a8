/*
 * Reads the second entry of the page's order actions at click time and opens it through
 * ItemOpener, so the order data must hold at least two actions by then.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopOrderDetailPage;

public final class OrderDetailSecondSlotListener implements View.OnClickListener {
	private WeShopOrderDetailPage page;
	
	public OrderDetailSecondSlotListener(WeShopOrderDetailPage page) {
		this.page = page;
	}
	
	@Override
	public final void onClick(View view) {
		ItemOpener.launch(WeShopOrderDetailPage.getActivity(page), WeShopOrderDetailPage.getOrderData(page).actions.get(1), null);
	}
}
