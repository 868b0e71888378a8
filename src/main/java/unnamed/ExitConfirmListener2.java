/*
 * Confirm button of BackButtonListener's exit dialog: it sets the result to OK, runs the
 * application's cleanUp, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.MyApplication;

final class ExitConfirmListener2
		implements DialogInterface.OnClickListener {
	private BackButtonListener owner;
	
	ExitConfirmListener2(BackButtonListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.cleanUp();
		System.exit(0);
	}
}
