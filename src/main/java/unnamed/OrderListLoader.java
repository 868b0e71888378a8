/*
 * Fetches one page of orders, 20 per page with 0 as the first query argument, for the view's
 * current page index, after raising the loading flag. A failed status or any exception lowers the
 * flag and posts a dialog runnable to the view's handler. On success it calls the view's
 * startLoad.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopMyOrderView;

public final class OrderListLoader implements Runnable {
	final WeShopMyOrderView listView;
	public OrderListLoader(WeShopMyOrderView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void run() {
		
		 WeShopMyOrderView.setLoading(this.listView, true);
		 
		 try 
	 	 {
			// The response is stored before the status check so the updater can read its status
			// message.
			WeShopMyOrderView.setOrderData(this.listView, AddressApi.getMyOrders(WeShopMyOrderView.getActivity(this.listView), 0, 20, WeShopMyOrderView.getPageIndex(this.listView)));
			 
	    	if (!WeShopMyOrderView.getOrderData(listView).status.success)
	    	{
	    		WeShopMyOrderView.setLoading(this.listView, false);
	    		WeShopMyOrderView.getHandler(this.listView).post(new OrderListUpdater(this));
	    		return;
	    	} 	    	  
	    	 
	    	WeShopMyOrderView.startLoad(this.listView);
	    	
	     } 
	    catch (Exception ex)
	    {
	    	 ex.printStackTrace();
	    	 WeShopMyOrderView.setLoading(this.listView, false);
	    	 WeShopMyOrderView.getHandler(this.listView).post(new OrderListErrorReporter(this, ex));
	    }
	}
}
