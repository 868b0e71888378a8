/*
 * Shows a failed load's exception message in a dialog with retry and close buttons; PageLoadTask
 * posts it to the list view's handler so it runs on that handler's thread.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListFullView;

 final class ErrorDialogRunnable2 implements Runnable {

		private Exception exception;
		final PageLoadTask owner;

		ErrorDialogRunnable2(PageLoadTask owner, Exception e) {
			this.owner = owner;
			exception = e;
		}

		@Override
		public final void run() {
			// Any failure while building or showing the dialog is swallowed, and no dialog
			// appears.
			try {
				new AlertDialog.Builder(CListFullView.getContext(owner.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
						.setMessage(exception.getMessage())
						.setPositiveButton(R.string.retry, new RetryClickListener2(this))
						.setNegativeButton(R.string.close, new CloseClickListener3(this)).show();
			} catch (Exception e) {
			}
		}
	}
