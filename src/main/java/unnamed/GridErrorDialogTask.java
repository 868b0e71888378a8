/*
 * Runnable posted to the grid's handler when GridLoadTask throws. It shows an alert with the
 * exception message: Retry is handled by GridLoadRetryListener and Close by
 * GridErrorCloseListener.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;

final class GridErrorDialogTask implements Runnable {

    final GridLoadTask task;

    private Exception error;

    GridErrorDialogTask(GridLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {

        try {
            new AlertDialog.Builder(task.grid.getActivity(task.grid))
                    .setIcon(R.drawable.icon32x32).setTitle(
                            R.string.prompt).setMessage(
                            error.getMessage()).setPositiveButton(
                            R.string.retry, new GridLoadRetryListener(this))
                    .setNegativeButton(
                            R.string.close,
                            new GridErrorCloseListener(this)).show();
        } catch (Exception e2) {
            // An exception while building or showing the dialog is swallowed, so no dialog appears
            // in that case.
            return;
        }
    }
}
