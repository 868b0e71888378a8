/*
 * Web chrome client for the HTML screen. It answers page file-upload requests by opening the
 * system content chooser, and it shows JavaScript alerts as app dialogs. Each upload variant
 * stores the page's callback on the activity and starts the chooser with request code 1. The
 * activity's result handling must use that code to hand the chosen file back.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import www.ml43jianfei.client1088793.HtmlModeActivity;
import www.ml43jianfei.client1088793.MyWebChromeClient;
import www.ml43jianfei.client1088793.R;

public final class UploadChromeClient extends MyWebChromeClient {
	
	private HtmlModeActivity activity;
	
	public UploadChromeClient(HtmlModeActivity activity,
			WebChromeClient client) {
		super(client);
		this.activity = activity;
	}
	
	@Override
	public final void openFileChooser(ValueCallback callback,
			String acceptType, String capture) {
		// The two- and three-argument variants limit the chooser to images and replace any
		// callback already stored.
		HtmlModeActivity.setUploadCallback(activity, callback);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);   
		i.addCategory(Intent.CATEGORY_OPENABLE);   
		i.setType("image/*");	
		activity.startActivityForResult(
				Intent.createChooser(i, "完成操作需要使用"),
				1);
	}
	
	@Override
	public final void openFileChooser(ValueCallback callback,
			String acceptType) {
		HtmlModeActivity.setUploadCallback(activity, callback);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);   
		i.addCategory(Intent.CATEGORY_OPENABLE);   
		i.setType("image/*");   
		activity.startActivityForResult(
				Intent.createChooser(i, "完成操作需要使用"),
				1);
	}
	
	@Override
	public final void openFileChooser(ValueCallback callback) {
		// The one-argument variant accepts any file type and does nothing while an earlier
		// callback is still stored.
		if (HtmlModeActivity.getUploadCallback(activity) == null) {
			HtmlModeActivity.setUploadCallback(activity, callback);
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);   
			i.addCategory(Intent.CATEGORY_OPENABLE);   
			i.setType("*/*");
			activity.startActivityForResult(
					Intent.createChooser(i, "选择文件"),
					1);
		}
	}
	
	@Override
	public final boolean onJsAlert(WebView view, String url,
			String message, JsResult result) {
		AlertDialog.Builder b = new AlertDialog.Builder(activity)
				.setTitle(R.string.prompt)
				.setMessage(message)
				.setNegativeButton(R.string.close,
						new NoOpDialogListener2(this));
		b.setCancelable(false);
		b.create();
		b.show();
		// The alert result is cancelled right away, so the page's script continues without waiting
		// for the dialog; returning true tells the web view the alert was handled.
		result.cancel();
		return true;
	}
}
