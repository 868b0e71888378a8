/*
 * Dialog button handler that closes the dialog, then finishes the payment list screen with the
 * action item's UI control value as its result code.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.PaylistActivity;

public final class DismissFinishListener
		implements DialogInterface.OnClickListener {
	
	private PaylistActivity activity;
	
	public DismissFinishListener(PaylistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
}
