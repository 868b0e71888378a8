/*
 * Download handler for the inner web view: every download start shows a confirmation alert instead
 * of downloading in-app. Confirm passes only the URL to DownloadConfirmListener3, which opens it
 * with a VIEW intent; cancel does nothing beyond closing. The user agent, content disposition,
 * mime type and length are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.InnerWebView;

// Asks for confirmation before handing a download over to another app
public final class InnerWebDownloadListener implements DownloadListener {

    final InnerWebView webView;

    public InnerWebDownloadListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
                                      String mimetype, long contentLength) {
        AlertDialog.Builder builder = new AlertDialog.Builder(InnerWebView.getActivity(this.webView)).setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt).setMessage(R.string.warnstring3)
                .setPositiveButton(R.string.ensure, new DownloadConfirmListener3(this, url))
                .setNegativeButton(R.string.cancel, new DownloadCancelListener(this));
        builder.show();
    }
}
