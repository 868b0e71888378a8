/*
 * Turns a shared item id into an ActionItem and opens it. The constructor shows a spinner at once.
 * The background step loads the Share2ActionItem JSON for the id and parses it. onPostExecute
 * dismisses the spinner and launches the item when one was found.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import www.ml43jianfei.client1088793.R;

final class ShareItemLoadTask extends AsyncTask {
	private ProgressDialog progressDialog = null;
	private Activity activity = null;

	protected final Object doInBackground(Object[] paramArrayOfParams) {
		return queryItem(paramArrayOfParams);
	}

	protected final void onPostExecute(Object paramObject) {
		ActionItem localActionItem = (ActionItem) paramObject;
		this.progressDialog.dismiss();
		if (localActionItem != null) {
			ItemOpener.launch(this.activity, localActionItem, null);
		}
	}

	public ShareItemLoadTask(Activity paramActivity) {
		this.activity = paramActivity;
		this.progressDialog = new ProgressDialog(this.activity);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage(this.activity.getString(R.string.loadingstring1));
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(true);
		this.progressDialog.show();
	}

	private ActionItem queryItem(Object[] paramArrayOfObject) {
		ActionItem localActionItem = null;
		try {
			// Only the first parameter is used; shareItem passes a Long, and its text becomes the
			// AIID value.
			String aid = paramArrayOfObject[0].toString();
			Activity activity = this.activity;
			// getServerUrl gets an empty base here, and the timeout argument is 0.
			localActionItem = new ActionItemResult(NetClient.loadJson(activity, AppConfig.getServerUrl(activity, "") + "/content/Share2ActionItem." + AppConfig.pageExtension + "?AIID=" + aid + AppConfig.getCommonParams(activity), 0, true, false)).actionItem;
		} catch (Exception localException) {
		}
		// Any failure in loading or parsing is swallowed and gives null, so the spinner closes and
		// nothing opens.
		return localActionItem;
	}
}
