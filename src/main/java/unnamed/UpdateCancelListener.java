/*
 * Negative button of the update dialog; it does nothing, because the dialog closes on a button
 * click.
 */
package unnamed;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
	UpdateCancelListener(UpdateDialogRunnable updatedialogrunnable)
	{
	}
	

	public final void onClick(DialogInterface dialog, int i)
	{
	}

}
