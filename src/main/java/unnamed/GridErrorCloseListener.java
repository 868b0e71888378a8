/*
 * Close-button handler of the grid error dialog; it finishes the activity hosting the grid whose
 * load failed.
 */
package unnamed;

import android.content.DialogInterface;

final class GridErrorCloseListener implements DialogInterface.OnClickListener {

    private GridErrorDialogTask dialog;

    GridErrorCloseListener(GridErrorDialogTask dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        dialog.task.grid.getActivity(dialog.task.grid).finish();
    }
}
