/*
 * Runs on the list's UI handler after a load throws, showing an alert with the exception's
 * message. Retry starts the list's load task on a new thread, and Close finishes the activity. Any
 * exception while building or showing the dialog is ignored.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListView;

final class LoadErrorDialog2 implements Runnable
{
	// variables
	final ListLoadTask2 loadTask;
	private Exception exception;
	
	
	// construction
	LoadErrorDialog2(ListLoadTask2 loadTask, Exception exception)
	{
		this.loadTask = loadTask;
		this.exception = exception;
	}
	
	
	// implements Runnable
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(CListView.getBaseActivity(loadTask.listView)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(exception.getMessage()).setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.close, new ErrorDialogCancelListener(this)).show();
		}
		catch(Exception e)
		{
			// ignore
		}
	}
}
