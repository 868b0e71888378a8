/*
 * Posted when the fetch returned a failed status. It shows the status message of the response
 * stored on the view in the view's message dialog.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopMessageLastListView;

final class MessageListUpdater implements Runnable {
	private MessageListLoader loader;
	MessageListUpdater(MessageListLoader loader)
	{
		this.loader = loader;
	}
	
	@Override
	public final void run() {
		WeShopMessageLastListView.showMessageDialog(this.loader.listView, WeShopMessageLastListView.getActivity(this.loader.listView), WeShopMessageLastListView.getListData(this.loader.listView).status.message);
	}
}
