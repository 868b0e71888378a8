/*
 * Starts the next page load once the list is scrolled to its last row. This happens only when the
 * list is longer than the visible window, the last visible row is the last row, the page index is
 * below the page count and no load is running.
 */
package unnamed;

import android.widget.AbsListView;

import www.ml43jianfei.client1088793.view.WeShopMessageLastListView;

public final class MessageListScrollListener implements AbsListView.OnScrollListener {
	private WeShopMessageLastListView listView;
	
	public MessageListScrollListener(WeShopMessageLastListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView arg0, int arg1) {
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	    if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount)
	    {
		     if (WeShopMessageLastListView.getPageIndex(this.listView) < WeShopMessageLastListView.getPageCount(this.listView) && !WeShopMessageLastListView.isLoading(this.listView))
		     {
		    	 // The flag is raised before the thread starts so that scroll callbacks arriving
		    	 // meanwhile cannot start a second load.
		    	 WeShopMessageLastListView.setLoading(this.listView, true);
		    	 WeShopMessageLastListView.nextPageIndex(this.listView);
		    	 new Thread(WeShopMessageLastListView.getRefreshTask(this.listView)).start();
		     }
	     }
	}
}
