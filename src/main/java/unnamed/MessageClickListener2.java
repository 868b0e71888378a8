/*
 * Opens a conversation with the contact of one message row by handing an action to ItemOpener,
 * launched from the activity of the adapter's list view.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopMessageLastListView;

final class MessageClickListener2 implements View.OnClickListener {
	private MessageListAdapter adapter;
	private MessageItem item;
	
	MessageClickListener2(MessageListAdapter adapter,
			MessageItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		
	    ActionItem action = new ActionItem();
		// Type 240 with the row's uid as ToUID and ItemId fixed at 0, so uid 42 gives
		// "&ToUID=42&ItemId=0".
		action.actionType = 240;
		action.actionParam = "&ToUID=" + this.item.uid + "&ItemId=0";
		ItemOpener.launch(WeShopMessageLastListView.getActivity(this.adapter.listView), action, null);
	}
}
