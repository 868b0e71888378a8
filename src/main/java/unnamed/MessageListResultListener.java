package unnamed;

import android.content.Intent;

import www.ml43jianfei.client1088793.view.WeShopMessageLastListView;

public final class MessageListResultListener implements ActivityResultHandler {
	private WeShopMessageLastListView listView;
	public MessageListResultListener(WeShopMessageLastListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onResult(int requestCode, int resultCode, Intent data) {
		// Only result code 60235 triggers a reload. The messages are emptied, the list is told,
		// and paging restarts at page 1 before refetching.
		if (resultCode == 60235)
		{
			WeShopMessageLastListView.getMessages(this.listView).clear();
			if (WeShopMessageLastListView.getAdapter(this.listView) != null)
				WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
			WeShopMessageLastListView.resetPageIndex(this.listView, 1);
			new Thread(WeShopMessageLastListView.getRefreshTask(this.listView)).start();
		}
	}
}
