/*
 * Runnable posted to the view's handler when a request throws. It shows an alert with the
 * exception message: Retry is handled by ErrorRetryListener and Close by ErrorCloseListener.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ActionView;

final class ErrorDialogTask implements Runnable {

    final SendActionTask owner;
    private Exception error;
    ErrorDialogTask(SendActionTask parent, Exception error)
    {
        owner = parent;
        this.error = error;
    }

    @Override
    public final void run() {

        try {
            new AlertDialog.Builder(ActionView.getActivity(owner.view))
                    .setIcon(R.drawable.icon32x32).setTitle(
                            R.string.prompt).setMessage(
                            error.getMessage()).setPositiveButton(
                            R.string.retry, new ErrorRetryListener(this))
                            .setNegativeButton(
                                    R.string.close,
                                    new ErrorCloseListener(this)).show();
            // The view is marked finished only once the dialog is shown. Any exception while
            // building or showing the dialog skips this flag and is swallowed.
            ActionView.setFinished(this.owner.view, Boolean.valueOf(true));
        } catch (Exception e2) {
            return;
        }
    }
}
