/*
 * Retry-button listener for the module page error alert that shows the progress dialog again, then
 * starts the page's load runnable on a new thread so loading stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {

    private ModulePageErrorDialog errorDialog;

    ModulePageErrorRetryListener(ModulePageErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getProgressDialog(errorDialog.task.view).show();
        new Thread(ModulePageView.getLoadRunnable(errorDialog.task.view)).start();
    }
}
