/*
 * Close-button listener for the module page error alert that finishes the activity hosting the
 * page view, reached through the error dialog's task.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.ModulePageView;

final class ModulePageErrorCloseListener implements DialogInterface.OnClickListener {

    private ModulePageErrorDialog errorDialog;

    ModulePageErrorCloseListener(ModulePageErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getActivity(errorDialog.task.view).finish();
    }
}
