/*
 * Merges a loaded history page into the view's message list. Each page message is inserted at
 * index 0, so the page's order is reversed in the list. A message's time is blanked when it is
 * under 20 minutes from the one before it, with pendingKey holding the running reference time.
 * While more pages remain, an id-0 placeholder goes on top; it is drawn as the loading row and
 * removed at the start of the next run. Page 1 builds a new adapter, and later pages reuse it.
 */
package unnamed;

import java.text.ParseException;

import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

/**
 * 
 * 消息刷新
 * 
 */
public final class HistoryRefreshRunnable implements Runnable {
	private WeShopMessageHistroyListView listView;

	public HistoryRefreshRunnable(WeShopMessageHistroyListView histroyListView) {
		this.listView = histroyListView;
	}

	public final void run() {
		// Removes the previous loading placeholder from the top before new rows are added.
		if (WeShopMessageHistroyListView.getMessages(listView).size() > 0 && ((ChatMessage) WeShopMessageHistroyListView.getMessages(listView).get(0)).id == 0)
			WeShopMessageHistroyListView.getMessages(listView).remove(0);
		if (WeShopMessageHistroyListView.getMessageData(listView).messages.size() > 0) {
			if (WeShopMessageHistroyListView.getCurrentPage(listView) == 1) {
				// On page 1, both pendingKey and the page token start at the first message's time,
				// and MessageSendResultRunnable later measures new messages from the page token.
				WeShopMessageHistroyListView.setPendingKey(listView, WeShopMessageHistroyListView.getMessageData(listView).messages.get(0).time);
				WeShopMessageHistroyListView.setPageToken(listView, WeShopMessageHistroyListView.getMessageData(listView).messages.get(0).time);
			}
			for (int i = 0; i < WeShopMessageHistroyListView.getMessageData(listView).messages.size(); i++) {
				ChatMessage chatMessage = WeShopMessageHistroyListView.getMessageData(listView).messages.get(i);
				try {
					// Example: pendingKey 10:30 and message 10:12 give 18 minutes, so the time is
					// cleared. On page 1 the first message gives 0 and is always cleared.
					long minutes = (WeShopMessageHistroyListView.getDateFormat(listView).parse(WeShopMessageHistroyListView.getPendingKey(listView)).getTime() - WeShopMessageHistroyListView.getDateFormat(listView).parse(chatMessage.time).getTime()) / 1000L / 60L;
					WeShopMessageHistroyListView.setPendingKey(listView, chatMessage.time);

					if (minutes < 20L)
						chatMessage.time = "";

				} catch (ParseException localParseException) {
					// When a time does not parse, the message keeps its time and pendingKey is not
					// advanced.
					localParseException.printStackTrace();
				}
				WeShopMessageHistroyListView.getMessages(listView).add(0, WeShopMessageHistroyListView.getMessageData(listView).messages.get(i));
			}

			// 还有更多页时在顶部加入加载项
			if (WeShopMessageHistroyListView.getMessageData(listView).paging.total > WeShopMessageHistroyListView.getCurrentPage(listView)) {
				ChatMessage chatMessage = new ChatMessage();
				WeShopMessageHistroyListView.getMessages(listView).add(0, chatMessage);
			}
			if (WeShopMessageHistroyListView.getCurrentPage(listView) > 1) {
				listView.callback = ((ChatMessageAdapter) WeShopMessageHistroyListView.getMessageList(listView).getAdapter());
				listView.callback.messages = WeShopMessageHistroyListView.getMessages(listView);
				listView.callback.notifyDataSetChanged();
				// Scrolls to the position equal to this page's size, near where the earlier rows
				// now start.
				WeShopMessageHistroyListView.getMessageList(listView).setSelection(WeShopMessageHistroyListView.getMessageData(listView).messages.size());
			} else {
				listView.callback = new ChatMessageAdapter(listView, WeShopMessageHistroyListView.getActivity(listView), WeShopMessageHistroyListView.getMessages(listView));
				WeShopMessageHistroyListView.getMessageList(listView).setAdapter(listView.callback);
				// Page 1 scrolls to the end of the list.
				WeShopMessageHistroyListView.getMessageList(listView).setSelection(listView.callback.getCount());
			}
		}
		WeShopMessageHistroyListView.setLoading(listView, false);
		WeShopMessageHistroyListView.setTotalPages(listView, WeShopMessageHistroyListView.getMessageData(listView).paging.total);
		// pendingKey finally takes paging.current, replacing the time it held during the loop.
		WeShopMessageHistroyListView.setPendingKey(listView, WeShopMessageHistroyListView.getMessageData(listView).paging.current);
	}
}
