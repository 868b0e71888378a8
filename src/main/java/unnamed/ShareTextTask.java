/*
 * Shares a text and a link through the system chooser. No network is used: the background step
 * only copies its two arguments, the link at index 0 and the text at index 1. onPostExecute then
 * builds a plain-text SEND intent whose subject is the share string plus the text.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import www.ml43jianfei.client1088793.R;

final class ShareTextTask extends AsyncTask {
	private ProgressDialog progressDialog = null;
	private Activity activity = null;
	private String text = "";

	protected final Object doInBackground(Object[] paramArrayOfParams) {
		return fetchText(paramArrayOfParams);
	}

	protected final void onPostExecute(Object paramObject) {
		String str = (String) paramObject;
		this.progressDialog.dismiss();
		// An empty link, including one left empty by a failed read, skips sharing, but the spinner
		// is still dismissed.
		if (!str.equals("")) {
			Intent localIntent = new Intent("android.intent.action.SEND");
			localIntent.setType("text/plain");
			localIntent.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.share2u) + this.text);
			// The text is cut so that text, message string and link fit in 140 characters, e.g. 30
			// characters of message string and link leave 110 for the text; if they already exceed
			// 140, i is 0 and the text is dropped.
			int i = Math.max(0, 140 - (this.activity.getString(R.string.messagestring1) + str).length());
			localIntent.putExtra("android.intent.extra.TEXT", (i < this.text.length() ? this.text.substring(0, i) : this.text) + this.activity.getString(R.string.messagestring1) + str);
			this.activity.startActivity(Intent.createChooser(localIntent, this.activity.getString(R.string.sendmail)));
		}
	}

	public ShareTextTask(Activity paramActivity) {
		this.activity = paramActivity;
		this.progressDialog = new ProgressDialog(this.activity);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage(this.activity.getString(R.string.loadingstring1));
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(true);
		this.progressDialog.show();
	}

	private String fetchText(Object[] paramArrayOfObject) {
		String str = "";
		try {
			// Index 1 is read first, so a missing second argument throws before str is set and an
			// empty string is returned.
			this.text = paramArrayOfObject[1].toString();
			str = paramArrayOfObject[0].toString();
		} catch (Exception localException) {
		}
		return str;
	}
}
