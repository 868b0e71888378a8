/*
 * Posted by MessageSendTask when the server rejects a message. It shows the response's status
 * message through the history view's showMessage and leaves the list and the input unchanged.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

/**
 * 
 * 发送失败提示
 * 
 */
final class MessageSendStatusRunnable implements Runnable {
	private MessageSendTask sendTask;
	private HttpResponseWrapper response;

	MessageSendStatusRunnable(MessageSendTask sendTask, HttpResponseWrapper localMessageSendResult) {
		super();
		this.sendTask = sendTask;
		this.response = localMessageSendResult;
	}

	public final void run() {
		WeShopMessageHistroyListView.showMessage(sendTask.history.historyView, WeShopMessageHistroyListView.getActivity(sendTask.history.historyView), response.status.message);
	}
}
