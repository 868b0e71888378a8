/*
 * Shows the status of an action response that had no items, run on the handler's thread after
 * ActionRequestThread finishes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import java.io.Serializable;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.AlertDialogActivity;

final class ResultAlertRunnable implements Runnable {
    final ActionRequestThread thread;
    final ActionResponse result;

    ResultAlertRunnable(ActionRequestThread act1, ActionResponse actionresponse) {
        this.thread = act1;
        this.result = actionresponse;
    }

    public final void run() {
        // When the status carries actions, only the first one goes to AlertDialogActivity, which
        // is started for result with code 60234 (60034 + 200). Otherwise a plain dialog shows the
        // message, and its close button goes to ResultDialogClickListener.
        if (result.status.actions != null && result.status.actions.size() > 0) {
            Intent intent = new Intent(thread.activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", result.status.message);
            intent.putExtra("Status", result.status.success);
            intent.putExtra("UIControl", result.status.actions.get(0).uiControl);
            intent.putExtra("ActionItem", (Serializable) result.status.actions.get(0));
            thread.activity.startActivityForResult(intent, 60034 + 200);
        } else {
            new AlertDialog.Builder(thread.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(result.status.message).setNegativeButton(R.string.close, new ResultDialogClickListener(this)).show();
        }
    }
}
