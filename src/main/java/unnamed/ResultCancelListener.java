/*
 * Cancel button of BackButtonListener's exit dialog: it sets the activity result to cancelled and
 * keeps the screen open.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class ResultCancelListener
		implements DialogInterface.OnClickListener {
	private BackButtonListener owner;
	
	ResultCancelListener(BackButtonListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
