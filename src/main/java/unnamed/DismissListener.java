/*
 * Dialog button handler that only dismisses the dialog; the PayTask passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissListener
		implements DialogInterface.OnClickListener
{
	DismissListener(PayTask owner) {}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
