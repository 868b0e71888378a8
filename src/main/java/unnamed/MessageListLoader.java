/*
 * Fetches one page of recent messages, 20 per page, for the view's current page index, and raises
 * the view's loading flag first. A failed status or any exception lowers the flag again and posts
 * a dialog runnable to the view's handler. On success it hands over to the view's startLoad.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopMessageLastListView;

public final class MessageListLoader implements Runnable {
	final WeShopMessageLastListView listView;
	public MessageListLoader(WeShopMessageLastListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void run() {
 
		 WeShopMessageLastListView.setLoading(this.listView, true);
	 	 
		 try 
	 	 {
			 // The response is stored on the view before its status is checked, so the updater
			 // posted below can read the status message from it.
			 WeShopMessageLastListView.setListData(this.listView, AddressApi.getLastMessage(WeShopMessageLastListView.getActivity(this.listView), 20, WeShopMessageLastListView.getPageIndex(this.listView)));
			 if (!WeShopMessageLastListView.getListData(this.listView).status.success)
			 {
	    		 WeShopMessageLastListView.setLoading(this.listView, false);
	    		 WeShopMessageLastListView.getHandler(this.listView).post(new MessageListUpdater(this));
	    		 return;
			 }
	    		  
	    	 WeShopMessageLastListView.startLoad(this.listView);
	     } 
		 catch (Exception ex)
		 {
			 ex.printStackTrace();
			 WeShopMessageLastListView.setLoading(this.listView, false);
	    	 WeShopMessageLastListView.getHandler(this.listView).post(new MessageListErrorReporter(this, ex));
	     }
	}
}
