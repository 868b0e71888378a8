/*
 * Dialog button handler with an empty body; closing the dialog is left to the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDialogListener2
		implements DialogInterface.OnClickListener {
	NoOpDialogListener2(UploadChromeClient owner) {}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
