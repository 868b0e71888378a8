package unnamed;

import android.content.DialogInterface;

/**
 * The cancel button handler does nothing; the dialog just dismisses.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(InnerWebDownloadListener listener) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
