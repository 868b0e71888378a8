/*
 * Closes the list screen: pressing the error dialog's close button finishes the activity that owns
 * the grid view, reached through the error runnable and its loader.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CListGridView;

final class CloseDialogListener implements android.content.DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialoginterface, int i) {
		CListGridView.getActivity(outer.outer.listView).finish();
	}

	private ErrorDialogRunnable3 outer;

	CloseDialogListener(ErrorDialogRunnable3 errordialogrunnable3) {
		outer = errordialogrunnable3;
	}
}
