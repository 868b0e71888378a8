/*
 * Dialog button handler tied to a GridErrorDialogTask: it shows the grid's progress dialog again
 * and restarts the grid's load task on a new thread, reaching the grid through owner.task.grid.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CListGridImgTxtView;

final class GridLoadRetryListener
    implements android.content.DialogInterface.OnClickListener
{

    GridLoadRetryListener(GridErrorDialogTask gridErrorDialogTask)
    {
        owner = gridErrorDialogTask;
    }
    private GridErrorDialogTask owner;

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CListGridImgTxtView.getProgressDialog(owner.task.grid).show();
        (new Thread(CListGridImgTxtView.getLoadTask(owner.task.grid))).start();
    }
}
