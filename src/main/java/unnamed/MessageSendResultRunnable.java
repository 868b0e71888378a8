/*
 * Adds a message the server accepted to the end of the history list on the main thread. Its time
 * is blanked when it is under 20 minutes after the page token, and the token then moves to this
 * message's time. With no adapter yet, one is created; otherwise the list is refreshed and
 * scrolled to the new last row. The input box is cleared last.
 */
package unnamed;

import java.text.ParseException;

import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

/**
 * 
 * 消息发送结果
 * 
 */
final class MessageSendResultRunnable implements Runnable {
	private MessageSendTask sendTask;
	private HttpResponseWrapper response;

	MessageSendResultRunnable(MessageSendTask sendTask, HttpResponseWrapper localMessageSendResult) {
		super();
		this.sendTask = sendTask;
		this.response = localMessageSendResult;
	}

	public final void run() {
		try {
			// With no page token the reference stays at 0, so the gap is large and the time is
			// kept.
			long prevPageTime = 0L;
			if ((WeShopMessageHistroyListView.getPageToken(sendTask.history.historyView) != null) && (!WeShopMessageHistroyListView.getPageToken(sendTask.history.historyView).equals("")))
				prevPageTime = WeShopMessageHistroyListView.getDateFormat(sendTask.history.historyView).parse(WeShopMessageHistroyListView.getPageToken(sendTask.history.historyView)).getTime();

			long curPageTime = WeShopMessageHistroyListView.getDateFormat(sendTask.history.historyView).parse(response.chatMessage.time).getTime();

			// Example: token 10:00 and message 10:15 give 15 minutes, so the time is cleared; a
			// message at 10:25 would give 25 minutes and keep it.
			long timeBetween = (curPageTime - prevPageTime) / 1000L / 60L;

			WeShopMessageHistroyListView.setPageToken(sendTask.history.historyView, response.chatMessage.time);

			// 与上一条间隔不足20分钟时不显示时间
			if (timeBetween < 20L)
				response.chatMessage.time = "";
		} catch (ParseException localParseException) {
			// On a parse failure the message is still added, with its time unchanged.
			localParseException.printStackTrace();
		}
		WeShopMessageHistroyListView.getMessages(sendTask.history.historyView).add(response.chatMessage);

		// callback is null until an adapter has been set; a new adapter starts at the top of the
		// list without an explicit scroll.
		if (sendTask.history.historyView.callback == null) {
			sendTask.history.historyView.callback = new ChatMessageAdapter(sendTask.history.historyView, WeShopMessageHistroyListView.getActivity(sendTask.history.historyView), WeShopMessageHistroyListView.getMessages(sendTask.history.historyView));
			WeShopMessageHistroyListView.getMessageList(sendTask.history.historyView).setAdapter(sendTask.history.historyView.callback);
		} else {
			sendTask.history.historyView.callback.notifyDataSetChanged();
			WeShopMessageHistroyListView.getMessageList(sendTask.history.historyView).setSelection(WeShopMessageHistroyListView.getMessages(sendTask.history.historyView).size() - 1);
		}
		WeShopMessageHistroyListView.getSendMessageView(sendTask.history.historyView).setMessage("");
	}
}
