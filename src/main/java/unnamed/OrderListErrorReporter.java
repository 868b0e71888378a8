/*
 * Posted to the view's handler after the order fetch throws. It shows the exception's message in
 * the view's message dialog.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopMyOrderView;

final class OrderListErrorReporter implements Runnable {
	private OrderListLoader loader;
	private Exception error;
	OrderListErrorReporter(OrderListLoader loader, Exception error)
	{
		this.loader = loader;
		this.error = error;
	}
	
	@Override
	public final void run() {
        WeShopMyOrderView.showMessageDialog(this.loader.listView, WeShopMyOrderView.getActivity(this.loader.listView), error.getMessage());
	}
}
