/*
 * Posted by StartupLoader when its outer load fails. It shows the exception's message with a retry
 * button, which runs the activity's load runnable again, and a close button, which finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;

// load error dialog
final class LoadErrorDialog implements Runnable {
	final StartupLoader loader;
	LoadErrorDialog(StartupLoader loader,Exception exception) {
		this.loader=loader;
		error=exception;
	}
	private Exception error;
	public final void run() {
		new AlertDialog.Builder(loader.activity)  
        .setIcon(R.drawable.icon32x32)  
        .setTitle(R.string.prompt)  
        .setMessage(error.getMessage())  
        .setPositiveButton(R.string.retry, new RetryLoadListener(this))
        .setNegativeButton(R.string.closeapp, new CloseAppListener(this))
        .show();
	}	
}
