/*
 * Reacts to the close button of the plain result dialog: only a successful status acts, and then
 * the uiControl of the item that made the request picks the outcome.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import www.ml43jianfei.client1088793.main;

final class ResultDialogClickListener implements DialogInterface.OnClickListener {
	private ResultAlertRunnable parent;

	ResultDialogClickListener(ResultAlertRunnable runnable) {
		this.parent = runnable;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (this.parent.result.status.success) {
			// 1 finishes the activity, 6 finishes it with result code 2, 7 starts main with
			// CLEAR_TOP and SINGLE_TOP, and 8 starts it with CLEAR_TOP only plus a RELOAD extra;
			// other values do nothing.
			switch (this.parent.thread.item.uiControl) {
				case 1:
					this.parent.thread.activity.finish();
					return;
				case 6:
					this.parent.thread.activity.setResult(2);
					this.parent.thread.activity.finish();
					return;
				case 7:
					Intent intent = new Intent(this.parent.thread.activity, main.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					this.parent.thread.activity.startActivity(intent);
					return;
				case 8:
					Intent i = new Intent(this.parent.thread.activity, main.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("RELOAD", true);
					this.parent.thread.activity.startActivity(i);
					return;
				default:
			}
		}
	}
}
