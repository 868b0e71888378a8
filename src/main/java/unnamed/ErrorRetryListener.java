/*
 * Retry-button handler: it shows the view's progress dialog again and reruns the view's load task
 * on a new thread, so the request stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.ActionView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {

    private ErrorDialogTask owner;

    ErrorRetryListener(ErrorDialogTask errDialog)
    {
        owner = errDialog;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        ActionView.getProgressDialog(owner.owner.view).show();
        new Thread(ActionView.getLoadTask(owner.owner.view)).start();
    }
}
