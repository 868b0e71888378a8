/*
 * Close-button handler for the JavaScript alert dialog. It does nothing beyond letting the dialog
 * close.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDialogListener5 implements DialogInterface.OnClickListener {
	NoOpDialogListener5(ContentWebChromeClient contentWebChromeClient) {
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
