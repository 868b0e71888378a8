/*
 * Closes the error dialog built by ErrorDialogTask2 when its button is pressed; the task argument
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissListener2 implements DialogInterface.OnClickListener {
	DismissListener2(ErrorDialogTask2 task) {}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
