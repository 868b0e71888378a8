/*
 * Intercepts web view download requests and asks for confirmation instead of downloading directly.
 * The confirm button hands the URL to UrlOpenListener, and the cancel button goes to
 * DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import www.ml43jianfei.client1088793.HtmlModeActivity;
import www.ml43jianfei.client1088793.R;

public final class DownloadStartListener
	implements DownloadListener {
	
	final HtmlModeActivity activity;
	
	public DownloadStartListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDownloadStart(String url,
			String userAgent,
			String contentDisposition,
			String mimetype,
			long contentLength) {
		// Only the URL reaches the dialog's listener; user agent, disposition, MIME type and
		// length are not used here.
		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(R.string.warnstring3)
				.setPositiveButton(R.string.ensure, 
						new UrlOpenListener(this, url))
				.setNegativeButton(R.string.cancel,
						new DownloadCancelListener(this))
				.show();
	}
	
}
