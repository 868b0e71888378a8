/*
 * Appends the page last fetched into the view's message list. It first drops a trailing uid-0
 * placeholder, then adds the page's items and appends a fresh placeholder while the page index is
 * below the page count. Page 1 gets a new adapter set on the list view, and later pages notify the
 * adapter that already exists.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopMessageLastListView;

public final class MessageListMerger implements Runnable {
	private WeShopMessageLastListView listView;
	
	public MessageListMerger(WeShopMessageLastListView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void run() {
	   	 // Only the last entry is checked, because this merger appends the placeholder at the end.
	   	 if (WeShopMessageLastListView.getMessages(this.listView).size() > 0 && WeShopMessageLastListView.getMessages(this.listView).get(WeShopMessageLastListView.getMessages(this.listView).size() - 1).uid == 0)
	     {
	   	  	WeShopMessageLastListView.getMessages(this.listView).remove(WeShopMessageLastListView.getMessages(this.listView).size() - 1);//Remove "More"
	     }
	   	   
	   	 // An empty page adds no rows; on a later page the adapter is still notified.
	   	 if (WeShopMessageLastListView.getListData(this.listView).items.size() > 0)
	   	 {
	   		 for (MessageItem info : WeShopMessageLastListView.getListData(this.listView).items)
	   		 {
	   			WeShopMessageLastListView.getMessages(this.listView).add(info);
	   		 }
	   		   
	   		 // Page 2 of 3 gets a new placeholder, while page 3 of 3 does not, so the list then
	   		 // ends with no loading row.
	   		 if (WeShopMessageLastListView.getPageIndex(this.listView) < WeShopMessageLastListView.getPageCount(this.listView))
	   		 {
	   			MessageItem more = new MessageItem();
	   			WeShopMessageLastListView.getMessages(this.listView).add(more);
	   		 }
	   		   
	   		 // A new adapter is built on page 1 because there may not be one yet, and later pages
	   		 // reuse the one already set.
	   		 if (WeShopMessageLastListView.getPageIndex(this.listView) > 1)
	   		 {
	   			 WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
	   		 }
	   		 else
	   		 {
	   			 WeShopMessageLastListView.setAdapter(this.listView, new MessageListAdapter(listView, WeShopMessageLastListView.getActivity(this.listView)));
	   			 WeShopMessageLastListView.getListView(this.listView).setAdapter(WeShopMessageLastListView.getAdapter(this.listView));
	   		 }
	   	 }
	   	 else if (WeShopMessageLastListView.getPageIndex(this.listView) > 1)
	   	 {
	   		 WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
	   	 }
	}
}
