/*
 * Creates and shows a new dialog from the stored builder on each run; the content view argument is
 * accepted but not kept.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.view.ContentShowView;

public final class DialogShowRunnable implements Runnable {
	private AlertDialog.Builder builder;

	public DialogShowRunnable(final ContentShowView contentShowView, final AlertDialog.Builder alertDialogBuilder) {
		this.builder = alertDialogBuilder;
	}

	@Override
	public final void run() {
		this.builder.create().show();
	}
}
