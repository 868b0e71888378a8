/*
 * Starts an AutoRegisterTask for the startup loader's activity when the first-run dialog's
 * auto-register button is clicked.
 */
package unnamed;

import android.content.DialogInterface;

final class AutoRegClickListener implements android.content.DialogInterface.OnClickListener {
	private FirstRunDialog dialog;
	AutoRegClickListener(FirstRunDialog frd) {
		dialog=frd;
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		new AutoRegisterTask(dialog.loader.activity).execute();
	}
	
}
