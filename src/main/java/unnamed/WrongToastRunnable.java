/*
 * Shows a long toast made of the "wrong" string, a colon and the error description;
 * InnerWebViewClient posts it to the UI handler from onReceivedError.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.InnerWebView;

final class WrongToastRunnable implements Runnable {
	private InnerWebViewClient client;

	private String message;

	WrongToastRunnable(InnerWebViewClient webViewClient, String description) {
		this.client = webViewClient;
		this.message = description;
	}

	@TargetApi(8)
	public final void run() {
		Toast
				.makeText(InnerWebView.getActivity(this.client.webView), InnerWebView.getActivity(this.client.webView)
						.getString(R.string.wrong)
						+ ": " + this.message, Toast.LENGTH_LONG).show();
	}
}
