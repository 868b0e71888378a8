/*
 * Handles the load error dialog's retry button: it locks the activity again and runs the
 * activity's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.main;

final class RetryLoadListener implements android.content.DialogInterface.OnClickListener {
	private LoadErrorDialog dialog;
	RetryLoadListener(LoadErrorDialog parent) {
		dialog=parent;
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		AddressApi.log("loadContent Start 5");
	    main.setLocked(dialog.loader.activity, true);
		(new Thread(main.getLoadRunnable(dialog.loader.activity))).start();
	}	
}
