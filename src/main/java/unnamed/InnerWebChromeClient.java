/*
 * Chrome client for the inner web view that turns page file-input requests into a system content
 * chooser and shows script alerts as native dialogs. Each chooser overload stores the page's
 * ValueCallback on the view, then starts the chooser for request code 1 from the view's activity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import www.ml43jianfei.client1088793.MyWebChromeClient;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.InnerWebView;

// Handles js alerts and file chooser requests.
public final class InnerWebChromeClient extends MyWebChromeClient {

    private InnerWebView webView;

    public InnerWebChromeClient(InnerWebView webView, WebChromeClient client) {
        super(client);
        this.webView = webView;
    }

    /**
     * Three-argument chooser variant that always replaces any stored callback and limits the pick
     * to images.
     */
    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback callback, String acceptType, String capture) {
        InnerWebView.setFileUploadCallback(this.webView, callback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        InnerWebView.getActivity(this.webView).startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
    }
    
    /**
     * Two-argument variant behaves like the three-argument one: acceptType is ignored and images
     * are still required.
     */
    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        InnerWebView.setFileUploadCallback(this.webView, uploadMsg);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        InnerWebView.getActivity(this.webView).startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"),
                1);
    }
    
    /**
     * Single-argument variant does nothing while a callback is still stored, so a second request
     * cannot replace a pending one, and it accepts any file type.
     */
    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        if (InnerWebView.getFileUploadCallback(this.webView) == null) {
            InnerWebView.setFileUploadCallback(this.webView, uploadMsg);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            InnerWebView.getActivity(this.webView).startActivityForResult(Intent.createChooser(intent, "选择文件"), 1);
        }
    }

    /**
     * Shows the alert text in a cancelable native dialog and cancels the JsResult at once, so the
     * script resumes without waiting for the user; returning true keeps the WebView from showing
     * its own alert.
     */
    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(InnerWebView.getActivity(this.webView)).setTitle(R.string.prompt)
                .setMessage(message).setNegativeButton(R.string.close, new JsAlertOkListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        result.cancel();
        return true;
    }
}
