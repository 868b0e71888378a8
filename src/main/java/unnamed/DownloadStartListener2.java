/*
 * Download listener for the content web view. Instead of downloading, it asks the user in a
 * dialog: confirming opens the URL through DownloadConfirmListener2, and cancelling just closes
 * the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ContentShowView;

public final class DownloadStartListener2 implements DownloadListener {
	final ContentShowView view;
	public DownloadStartListener2(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	/**
	 * paramString1 is the download URL; the user agent, content disposition, MIME type and length
	 * are not used.
	 */
	public final void onDownloadStart(String paramString1, String paramString2,
			String paramString3, String paramString4, long paramLong) {
		new AlertDialog.Builder(ContentShowView.getActivity(this.view))
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(ContentShowView.getActivity(this.view).getString(R.string.warnstring3))
				.setPositiveButton(R.string.ensure,
						new DownloadConfirmListener2(this, paramString1))
				.setNegativeButton(R.string.cancel, new CancelDialogListener3(this)).show();
	}
}
