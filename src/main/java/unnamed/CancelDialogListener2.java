/*
 * Cancel-button handler with an empty body, so pressing it only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener {
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
	}

}
