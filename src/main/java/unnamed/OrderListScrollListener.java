/*
 * Loads the next order page when the list is scrolled to its last row, the list is longer than the
 * window, the page index is below the page count and no load is running.
 */
package unnamed;

import android.widget.AbsListView;

import www.ml43jianfei.client1088793.view.WeShopMyOrderView;

public final class OrderListScrollListener implements AbsListView.OnScrollListener {
	private WeShopMyOrderView listView;
	
	public OrderListScrollListener(WeShopMyOrderView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int ss) {
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	     // The stored selected index stops repeated callbacks at the same first visible row from
	     // firing again. It is recorded even when no load starts, for example because the last
	     // page is already shown.
	     if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != WeShopMyOrderView.getSelectedIndex(this.listView))
	     {
	    	
			  WeShopMyOrderView.setSelectedIndex(this.listView, firstVisibleItem);
	    	  if (WeShopMyOrderView.getPageIndex(this.listView) < WeShopMyOrderView.getPageCount(this.listView) && !WeShopMyOrderView.isLoading(this.listView))
	    	  {
	    		    WeShopMyOrderView.setLoading(this.listView, true);
	    		    WeShopMyOrderView.nextPageIndex(this.listView);
	    		    new Thread(WeShopMyOrderView.getRefreshTask(this.listView)).start();
	    	  }
	      } 
    }
}
