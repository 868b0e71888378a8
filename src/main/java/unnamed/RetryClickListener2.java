/*
 * Retry button of the load-error dialog: runs the list view's load task again on a new thread,
 * reaching the view through the dialog's PageLoadTask.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CListFullView;

final class RetryClickListener2 implements DialogInterface.OnClickListener {

		private ErrorDialogRunnable2 owner;

		RetryClickListener2(ErrorDialogRunnable2 owner) {
			this.owner = owner;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			new Thread(CListFullView.getLoadTask(owner.owner.view)).start();
		}
	}
