/*
 * Close-button handler with an empty body, so the alert dialog simply dismisses.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDialogListener4 implements DialogInterface.OnClickListener {
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
