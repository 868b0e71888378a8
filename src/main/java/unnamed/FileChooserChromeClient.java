/*
 * Chrome client for the main activity that answers page file inputs with the system content picker
 * and shows JavaScript alerts as native dialogs. Each openFileChooser overload stores the page's
 * ValueCallback on the activity and starts a chooser under request code 3, so the activity's
 * result handling can deliver the picked file to that callback. The two- and three-argument
 * overloads limit the picker to images, and the one-argument overload accepts any type.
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
import www.ml43jianfei.client1088793.main;

public final class FileChooserChromeClient extends MyWebChromeClient {
	
	private main activity;
	
	public FileChooserChromeClient(main activity, WebChromeClient web){
		super(web);
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String AcceptType, String capture){
		main.setUploadCallback(activity, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 3);
	}
 
	@SuppressWarnings("unchecked")
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String AcceptType) {
		main.setUploadCallback(activity, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 3);
	}
 
	@SuppressWarnings("unchecked")
	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// A picker starts only when no callback is pending, so a repeated request while one is
		// open returns without replacing it.
		if(main.getUploadCallback(activity) == null) {
			main.setUploadCallback(activity, uploadMsg);
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			activity.startActivityForResult(Intent.createChooser(i, "选择文件"), 3);
		}
	}
	
    @Override 
	public final boolean onJsAlert(WebView view, String url, String message, final JsResult result){
    	AlertDialog.Builder b = new AlertDialog.Builder(activity)
    		.setTitle(R.string.prompt)
    		.setMessage(message)    		
    		.setNegativeButton(R.string.close,
					new NoOpDialogListener4());
    	b.setCancelable(false);
    	b.create();
    	b.show();
    	// The result is cancelled right away rather than when the dialog closes, so page script
    	// resumes while the dialog is still showing.
    	result.cancel();
    	return true;
    }

	
}
