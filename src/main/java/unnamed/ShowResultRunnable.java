/*
 * Shows a status message on the handler's thread. It hands the first status action to
 * AlertDialogActivity for result code 60234. When status is null or has no actions, it shows a
 * plain dialog with the given message instead.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import java.io.Serializable;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.AlertDialogActivity;

final class ShowResultRunnable implements Runnable {
	private StatusInfo result;
	private Activity activity;
	private String message;

	ShowResultRunnable(StatusInfo status, Activity activity, String message) {
		result = status;
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		if (result != null && result.actions != null && result.actions.size() > 0) {
			Intent intent = new Intent(activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", result.message);
			intent.putExtra("Status", result.success);
			intent.putExtra("UIControl", result.actions.get(0).uiControl);
			intent.putExtra("ActionItem", (Serializable) result.actions.get(0));
			activity.startActivityForResult(intent, 60034 + 200);
		} else {
			// This shows the separate message argument, not result.message, so it also works when
			// status is null.
			new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message).setNegativeButton(R.string.close, new ShowResultClickListener(this)).show();
		}
	}
}
