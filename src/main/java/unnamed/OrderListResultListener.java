package unnamed;

import android.content.Intent;

import www.ml43jianfei.client1088793.view.WeShopMyOrderView;

public final class OrderListResultListener implements ActivityResultHandler {
	private WeShopMyOrderView listView;
	public OrderListResultListener(WeShopMyOrderView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onResult(int requestCode, int resultCode, Intent data) {
		// Only result code 60235 triggers a reload. The orders are cleared, the list is told, and
		// paging restarts at page 1.
		if (resultCode == 60235)
		{
			WeShopMyOrderView.getOrders(this.listView).clear();
			if (WeShopMyOrderView.getAdapter(this.listView) != null)
				WeShopMyOrderView.getAdapter(this.listView).notifyDataSetChanged();
			WeShopMyOrderView.resetPageIndex(this.listView, 1);
            new Thread(WeShopMyOrderView.getRefreshTask(this.listView)).start();
		}
	}
}
