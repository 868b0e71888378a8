/*
 * Dialog button handler that calls UnionPayHelper.installPlugin with the activity held by the
 * PayOrderTask that built the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class InstallUnionPayListener implements DialogInterface.OnClickListener {
    private PayOrderTask task;
    
    InstallUnionPayListener(PayOrderTask task) {
        this.task = task;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UnionPayHelper.installPlugin(task.activity);
    }
}
