/*
 * Chrome client for the content page that handles web file inputs and JavaScript alerts. Each
 * openFileChooser overload stores the upload callback in the view and starts a system chooser with
 * request code 1, so the chosen file comes back to the activity's onActivityResult with that code.
 * Alerts are shown as a non-cancelable native dialog with a close button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import www.ml43jianfei.client1088793.MyWebChromeClient;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ContentShowView;

public final class ContentWebChromeClient extends MyWebChromeClient {
	private ContentShowView view;

	public ContentWebChromeClient(ContentShowView v, WebChromeClient client) {
		super(client);
		this.view = v;
	}

	/**
	 * The three-argument and two-argument overloads offer images only and replace any callback
	 * that is still pending.
	 */
	public final void openFileChooser(ValueCallback paramValueCallback1,
			String paramString1, String paramString2) {
		ContentShowView.setUploadCallback(this.view, paramValueCallback1);
		Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
		localIntent.addCategory("android.intent.category.OPENABLE");
		localIntent.setType("image/*");
		ContentShowView
				.getActivity(this.view)
				.startActivityForResult(
						Intent.createChooser(localIntent,
								"\u5b8c\u6210\u64cd\u4f5c\u9700\u8981\u4f7f\u7528"),
						1);
	}

	public final void openFileChooser(ValueCallback paramValueCallback,
			String paramString) {
		ContentShowView.setUploadCallback(this.view, paramValueCallback);
		Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
		localIntent.addCategory("android.intent.category.OPENABLE");
		localIntent.setType("image/*");
		ContentShowView
				.getActivity(this.view)
				.startActivityForResult(
						Intent.createChooser(localIntent,
								"\u5b8c\u6210\u64cd\u4f5c\u9700\u8981\u4f7f\u7528"),
						1);
	}

	/**
	 * The one-argument overload returns at once while a callback is still pending, and it accepts
	 * any MIME type.
	 */
	public final void openFileChooser(ValueCallback paramValueCallback) {
		while (ContentShowView.getUploadCallback(this.view) != null)
			return;
		ContentShowView.setUploadCallback(this.view, paramValueCallback);
		Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
		localIntent.addCategory("android.intent.category.OPENABLE");
		localIntent.setType("*/*");
		ContentShowView.getActivity(this.view).startActivityForResult(
				Intent.createChooser(localIntent, "\u9009\u62e9\u6587\u4ef6"), 1);
	}

	public final boolean onJsAlert(WebView paramWebView, String paramString1,
			String paramString2, JsResult paramJsResult) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				ContentShowView.getActivity(this.view))
				.setTitle(R.string.prompt)
				.setMessage(paramString2)
				.setNegativeButton(R.string.close, new NoOpDialogListener5(this));
		localBuilder.setCancelable(false);
		localBuilder.create();
		localBuilder.show();
		// The JsResult is cancelled right after the dialog is shown, so the script resumes without
		// waiting for the close button.
		paramJsResult.cancel();
		return true;
	}
}
