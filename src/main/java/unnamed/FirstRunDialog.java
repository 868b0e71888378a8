/*
 * Posted by StartupLoader when no login token is stored and the AutoReg string is empty. The
 * positive button opens login, the neutral button opens registration, and the negative button
 * starts auto-registration. Each listener reaches the activity through the shared loader field.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;

// register dialog on first run, if the auto reg config is missing
final class FirstRunDialog implements Runnable {
	final StartupLoader loader;
	FirstRunDialog(StartupLoader loader) {
		this.loader=loader;
	}	
	public final void run() {
		new AlertDialog.Builder(loader.activity)  
        .setIcon(R.drawable.icon32x32)  
        .setTitle(R.string.prompt)  
        .setMessage(loader.activity.getString(R.string.FirstStr))  
        .setPositiveButton(R.string.login, new LoginClickListener2(this))   
        .setNeutralButton(R.string.unautoreg, new RegisterClickListener(this))   
        .setNegativeButton(R.string.autoreg, new AutoRegClickListener(this))
        .show();
	}	
}
