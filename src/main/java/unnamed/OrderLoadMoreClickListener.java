package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopMyOrderView;

final class OrderLoadMoreClickListener implements android.view.View.OnClickListener {
	 private OrderListAdapter adapter;
	 OrderLoadMoreClickListener(OrderListAdapter adapter)
	 {
		 this.adapter = adapter;
	 }

	 @Override
	 public final void onClick(View v) {
		 // Shows the spinner, advances the page and fetches in the background, unless a page is
		 // loading already.
		 if (WeShopMyOrderView.isLoading(adapter.listView))
			 return;
		 WeShopMyOrderView.setLoading(adapter.listView, true);
		 v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		 WeShopMyOrderView.nextPageIndex(adapter.listView);
		 new Thread(WeShopMyOrderView.getRefreshTask(adapter.listView)).start();
	 }
}
