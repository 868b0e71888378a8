/*
 * Runs off the UI thread to post an order argue message: it builds the request URL from the
 * activity's action parameter and the typed text, loads the JSON reply and reads its StatusInfo. A
 * failed status shows the server's message in a toast, success finishes the activity, and any
 * exception dismisses the progress dialog and shows a generic retry toast.
 */
package unnamed;

import android.widget.Toast;

import java.net.URLEncoder;

import www.ml43jianfei.client1088793.WeShopArgueActivity;

final class ArgueSubmitTask implements Runnable {

	private ArgueSubmitClickListener argueSubmitActionListener;

	public ArgueSubmitTask(ArgueSubmitClickListener argueSubmitActionListener) {
		this.argueSubmitActionListener = argueSubmitActionListener;
	}

	public void run() {
		try {
			String queryString = WeShopArgueActivity.getActionItem(argueSubmitActionListener.activity).actionParam;
			String msg = WeShopArgueActivity.getEditText(argueSubmitActionListener.activity).getText().toString();
			// The action parameter goes in unchanged as the query string, while only the typed
			// message is URL-encoded before the common parameters are appended.
			String url = AppConfig.getServerUrl(this.argueSubmitActionListener.activity, "")
                                  + "/weshop/order/WsOrderArgue."
                                  + AppConfig.pageExtension + "?"
                                  + queryString
                                  + "&msg=" + URLEncoder.encode(msg)
                                  + AppConfig.getCommonParams(argueSubmitActionListener.activity);
      final StatusInfo si = new StatusInfo(NetClient.loadJson(argueSubmitActionListener.activity, url, 0, true, false).getJsonObject("StatusInfo"));
      // The dialog shown by ArgueSubmitClickListener is closed here on both success and
      // server-side failure; the catch path closes it on the UI thread instead.
      WeShopArgueActivity.getProgressDialog(argueSubmitActionListener.activity).dismiss();
      if (!si.success) {
        // Toast 只能在主线程显示
        argueSubmitActionListener.activity.runOnUiThread(new Runnable() {
          public void run() {
            Toast.makeText(argueSubmitActionListener.activity, si.message, Toast.LENGTH_SHORT).show();
          }
        });
      } else {
          argueSubmitActionListener.activity.finish();
      }
		} catch (Exception e) {
		  e.printStackTrace();
		  argueSubmitActionListener.activity.runOnUiThread(new Runnable() {
		    public void run() {
		      WeShopArgueActivity.getProgressDialog(argueSubmitActionListener.activity).dismiss();
		      Toast.makeText(argueSubmitActionListener.activity, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
		    }
		  });
		}
	}

}
