/*
 * Delivers a file chooser result for request code 1 to the web view's pending upload callback;
 * other request codes are ignored.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import www.ml43jianfei.client1088793.view.InnerWebView;

public final class WebViewResultListener implements ActivityResultHandler {

	private InnerWebView webView;

	public WebViewResultListener(InnerWebView view) {
		this.webView = view;
	}

	@TargetApi(7)
	@Override
	public final void onResult(final int requestCode, final int resultCode, final Intent data) {
		if (requestCode == 1) {
			// With no pending callback there is nothing to deliver.
			if (InnerWebView.getFileUploadCallback(this.webView) == null) {
				return;
			}
			Uri mUri = null;
			// A cancelled or empty result passes null, which tells the page that no file was
			// chosen.
			if ((data != null) && (resultCode == Activity.RESULT_OK)) {
				mUri = data.getData();
			}
			InnerWebView.getFileUploadCallback(this.webView).onReceiveValue(mUri);
			// Clearing the callback makes any later result for request 1 return early.
			InnerWebView.setFileUploadCallback(this.webView, (ValueCallback) null);
		}
	}
}
