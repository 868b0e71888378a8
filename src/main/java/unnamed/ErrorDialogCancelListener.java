/*
 * Close-button handler for the load-error dialog. It finishes the activity that owns the list
 * whose load failed, instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CListView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener
{
	// variable
	private LoadErrorDialog2 dialog;
	
	
	// construction
	ErrorDialogCancelListener(LoadErrorDialog2 loadErrorDialog)
	{
		dialog = loadErrorDialog;
	}
	
	
	// implements OnClickListener
	public final void onClick(DialogInterface dialogInterface, int arg1)
	{
		CListView.getBaseActivity(dialog.loadTask.listView).finish();
	}
}
