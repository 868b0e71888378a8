/*
 * Merges the order page last fetched into the view's order list and then lowers the loading flag.
 * A trailing order with null rows counts as the placeholder and is removed first. The new orders
 * are appended, with a fresh placeholder while more pages remain. Page 1 builds a new adapter over
 * the list, and later pages point the existing adapter at it and notify.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopMyOrderView;

public final class OrderListMerger implements Runnable {
	private WeShopMyOrderView listView;
	public OrderListMerger(WeShopMyOrderView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void run() {
	   // The placeholder is recognised by null rows, unlike the adapter, which chooses the loading
	   // row by orderId.
	   if (WeShopMyOrderView.getOrders(this.listView).size() > 0 && WeShopMyOrderView.getOrders(this.listView).get(WeShopMyOrderView.getOrders(this.listView).size() - 1).rows == null)
	   {
		   System.out.println("item del");
		   WeShopMyOrderView.getOrders(this.listView).remove(WeShopMyOrderView.getOrders(this.listView).size() - 1);//Remove "More"
	   }
	   	   
	   if (WeShopMyOrderView.getOrderData(this.listView).orderList.size() > 0)
	   {
		   for (OrderItem item : WeShopMyOrderView.getOrderData(this.listView).orderList)
		   {
			   WeShopMyOrderView.getOrders(this.listView).add(item);
		   }
	   	   
	   	   // The page count comes from the page just loaded. For example, page 2 with totalPages 3
	   	   // gets a new placeholder.
	   	   if (WeShopMyOrderView.getOrderData(this.listView).pageInfo.totalPages > WeShopMyOrderView.getPageIndex(this.listView))
	   	   {
	   		   System.out.println("item add");
	   		   OrderItem more = new OrderItem();
	   		   WeShopMyOrderView.getOrders(this.listView).add(more);
	   	   }
	   	   
	   	   if (WeShopMyOrderView.getPageIndex(this.listView) > 1)
	   	   {
	   		   WeShopMyOrderView.getAdapter(this.listView).items = WeShopMyOrderView.getOrders(this.listView);
	   		   WeShopMyOrderView.getAdapter(this.listView).notifyDataSetChanged();
	   	   }
	   	   else
	   	   {
	   		   WeShopMyOrderView.setAdapter(this.listView, new OrderListAdapter(listView, WeShopMyOrderView.getActivity(this.listView), WeShopMyOrderView.getOrders(this.listView)));
	   		   WeShopMyOrderView.getListView(this.listView).setAdapter(WeShopMyOrderView.getAdapter(this.listView));
	   	   }
	  }
     
     // This runs after an empty page too, so the flag drops whether or not any rows were added.
     WeShopMyOrderView.setLoading(this.listView, false);
	}
}
