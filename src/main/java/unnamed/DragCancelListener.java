/*
 * Cancel button of the exit dialog shown by DragTouchListener: it sets the activity result to
 * cancelled and leaves the app running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class DragCancelListener
		implements DialogInterface.OnClickListener {
	private DragTouchListener owner;
	
	DragCancelListener(DragTouchListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
