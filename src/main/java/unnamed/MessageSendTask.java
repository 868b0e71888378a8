/*
 * Sends the text in the history view's input box for the current item. The text is URL-encoded and
 * added to the item's action parameters, then sent to the WsMsgAdd page with the common
 * parameters. The JSON reply is wrapped in an HttpResponseWrapper. Depending on its status,
 * MessageSendStatusRunnable or MessageSendResultRunnable is posted to the main handler.
 */
package unnamed;

import java.net.URLEncoder;

import android.widget.Toast;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

/**
 * 
 * 发送消息
 * 
 */
public final class MessageSendTask implements Runnable {
	final HistoryController history;

	public MessageSendTask(HistoryController history) {
		this.history = history;
	}

	public final void run() {
		try {
			BaseActivity localBaseActivity = WeShopMessageHistroyListView.getActivity(history.historyView);
			// The one-argument URLEncoder.encode uses the platform's default charset.
			String str = WeShopMessageHistroyListView.getGoodInfo(history.historyView).actionParam + "&Msg=" + URLEncoder.encode(WeShopMessageHistroyListView.getSendMessageView(history.historyView).getMessage());
			String strUrl = AppConfig.getServerUrl(localBaseActivity, "") + "/weshop/user/WsMsgAdd." + AppConfig.pageExtension + "?" + str + AppConfig.getCommonParams(localBaseActivity);
			HttpResponseWrapper localMessageSendResult = new HttpResponseWrapper(NetClient.loadJson(localBaseActivity, strUrl, 0, true, false));
			if (!localMessageSendResult.status.success)
				WeShopMessageHistroyListView.getMainHandler(history.historyView).post(new MessageSendStatusRunnable(this, localMessageSendResult));
			else
				WeShopMessageHistroyListView.getMainHandler(history.historyView).post(new MessageSendResultRunnable(this, localMessageSendResult));
			return;
		} catch (Exception localException) {
			// Any failure is printed and a short notice is shown. The input keeps its text.
			localException.printStackTrace();
			// The activity is kept in a final local so the anonymous Runnable can show the toast
			// on the main thread.
			final BaseActivity failActivity = WeShopMessageHistroyListView.getActivity(history.historyView);
			WeShopMessageHistroyListView.getMainHandler(history.historyView).post(new Runnable() {
				public void run() {
					Toast.makeText(failActivity, "发送失败", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
