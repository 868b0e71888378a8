/*
 * Shows a list loading failure to the user as an alert carrying the exception's message, with a
 * retry button that reloads the list and a close button that finishes the activity.
 */
package unnamed;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListGridView;

final class ErrorDialogRunnable3 implements Runnable {
	public void run() {
		try {
			(new android.app.AlertDialog.Builder(CListGridView.getActivity(outer.listView))).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(exception.getMessage()).setPositiveButton(R.string.retry, new RetryDialogListener(this)).setNegativeButton(R.string.close, new CloseDialogListener(this)).show();
		} catch (Exception exception1) {
			// Any exception while building or showing the alert is dropped here.
			;
		}
	}

	private Exception exception;
	final ListLoader outer;

	ErrorDialogRunnable3(ListLoader listloader, Exception exception1) {
		outer = listloader;
		exception = exception1;
	}
}
