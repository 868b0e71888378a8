/*
 * Negative button of the load-error dialog: finishes the activity that hosts the list view,
 * reached through the dialog's owning load task.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CListFullView;

final class CloseClickListener3 implements DialogInterface.OnClickListener {

		private ErrorDialogRunnable2 owner;

		CloseClickListener3(ErrorDialogRunnable2 owner) {
			this.owner = owner;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			CListFullView.getContext(owner.owner.view).finish();
		}
	}
