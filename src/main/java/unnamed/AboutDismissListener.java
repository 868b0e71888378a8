/*
 * Listener for the about dialog's confirm button; it does nothing itself, because the dialog
 * closes after a button click.
 */
package unnamed;

import android.content.DialogInterface;

final class AboutDismissListener implements
		DialogInterface.OnClickListener {
	AboutDismissListener(AboutClickListener aboutclicklistener) {
	}

	@Override // android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialog, int i) {
	}
}
