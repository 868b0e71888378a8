/*
 * Intercepts WebView download requests and asks the user first, with a dialog that either passes
 * the URL on through DownloadConfirmListener or cancels with no action.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;

public final class DownloadListener2 implements DownloadListener {
	
	final main activity;
	
	public DownloadListener2(main activity){
		this.activity = activity;
	}
	
	@Override
	public final void onDownloadStart(String url, String arg1, String arg2,
			String arg3, long arg4) {
		// Only the URL is used; the user agent, content disposition, MIME type and length
		// arguments are ignored.
		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(R.string.warnstring3)
				.setPositiveButton(R.string.ensure,
						new DownloadConfirmListener(DownloadListener2.this, url))
				.setNegativeButton(R.string.cancel,
						new CancelDialogListener2()).show();
	}
	
}
