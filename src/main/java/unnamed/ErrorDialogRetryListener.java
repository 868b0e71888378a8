/*
 * Retry-button handler for the load-error dialog. It starts the list's load task again on a new
 * thread, so the request does not run on the dialog's thread.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CListView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener
{
	// variable
	private LoadErrorDialog2 dialog;
	
	
	// construction
	ErrorDialogRetryListener(LoadErrorDialog2 loadErrorDialog)
	{
		dialog = loadErrorDialog;
	}
	
	
	// implements DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialogInterface, int i)
	{
		new Thread(CListView.getLoadTask(dialog.loadTask.listView)).start();
	}
}
