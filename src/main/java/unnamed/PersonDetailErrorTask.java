/*
 * Shows a failed person detail load as an alert with the exception's message, offering retry or
 * close. PersonDetailLoadTask posts it to the view's handler when the load throws.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.PersonDetailPageView;

final class PersonDetailErrorTask implements Runnable {
    /**
     * Package-visible so the retry and close listeners can reach the detail view.
     */
    final PersonDetailLoadTask loadTask;
    private Exception error;

    PersonDetailErrorTask(PersonDetailLoadTask loadTask, Exception error) {
        this.loadTask = loadTask;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            (new AlertDialog.Builder(PersonDetailPageView.getActivity(loadTask.detailView))).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ErrorRetryListener2(this)).setNegativeButton(R.string.close, new ErrorCloseListener2(this)).show();
        } catch (Exception ex) {
            // Any failure while building or showing the alert is only printed, and no dialog
            // appears.
            ex.printStackTrace();
        }

    }
}
