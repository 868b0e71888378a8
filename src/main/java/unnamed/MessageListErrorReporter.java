/*
 * Posted to the view's handler after a fetch throws. It shows the caught exception's message in
 * the view's message dialog, using the loader's list view and its activity.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopMessageLastListView;

final class MessageListErrorReporter implements Runnable {
	private MessageListLoader loader;
	private Exception error;
	MessageListErrorReporter(MessageListLoader loader, Exception error)
	{
		this.loader = loader;
		this.error = error;
	}
	
	@Override
	public final void run() {
		 WeShopMessageLastListView.showMessageDialog(this.loader.listView, WeShopMessageLastListView.getActivity(this.loader.listView), error.getMessage());
	}
}
