/*
 * Handles a tap on the loading row. Unless a load is running, it raises the loading flag, shows
 * this row's spinner, advances the page index and starts the view's refresh task on a new thread.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopMessageLastListView;

final class MessageLoadMoreClickListener implements View.OnClickListener {
	 private MessageListAdapter adapter;
	 MessageLoadMoreClickListener(MessageListAdapter adapter)
	 {
		 this.adapter = adapter;
	 }
	
	 @Override
	 public final void onClick(View v) {
		  if (WeShopMessageLastListView.isLoading(this.adapter.listView))
			  return;
		  WeShopMessageLastListView.setLoading(this.adapter.listView, true);
		  v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		  WeShopMessageLastListView.nextPageIndex(this.adapter.listView);
          new Thread(WeShopMessageLastListView.getRefreshTask(this.adapter.listView)).start();
	 }
}
