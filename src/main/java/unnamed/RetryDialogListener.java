/*
 * Retry button handler for the list error dialog: it shows the progress dialog, then reruns the
 * view's loader on a new thread using the view's current request and page.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CListGridView;

final class RetryDialogListener implements android.content.DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialoginterface, int i) {
		CListGridView.getProgressDialog(outer.outer.listView).show();
		(new Thread(CListGridView.getLoader(outer.outer.listView))).start();
	}

	private ErrorDialogRunnable3 outer;

	RetryDialogListener(ErrorDialogRunnable3 errordialogrunnable3) {
		outer = errordialogrunnable3;
	}
}
