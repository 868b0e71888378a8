/*
 * Posted after a failed status. It shows the stored order response's status message in the view's
 * message dialog.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopMyOrderView;

final class OrderListUpdater implements Runnable {
	private OrderListLoader loader;
	OrderListUpdater(OrderListLoader loader)
	{
		this.loader = loader;
	}
	
	@Override
	public final void run() {
		WeShopMyOrderView.showMessageDialog(this.loader.listView, WeShopMyOrderView.getActivity(this.loader.listView), WeShopMyOrderView.getOrderData(this.loader.listView).status.message);
	}
}
