/*
 * Negative-button handler for the download prompt. It does nothing, so pressing the button only
 * closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener3 implements DialogInterface.OnClickListener {
	CancelDialogListener3(
			DownloadStartListener2 downloadStartListener) {
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
