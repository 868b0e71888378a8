/*
 * Negative-button listener whose click does nothing, so pressing cancel only lets the dialog
 * close.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(DownloadListener listener) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
