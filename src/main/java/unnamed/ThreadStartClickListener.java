/*
 * Dialog button handler that starts a new thread running the error dialog's host runnable on every
 * click, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class ThreadStartClickListener implements DialogInterface.OnClickListener {
	private ContentShowErrorDialog outer;

	ThreadStartClickListener(ContentShowErrorDialog errorDialog) {
		this.outer = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(this.outer.host).start();
	}
}
