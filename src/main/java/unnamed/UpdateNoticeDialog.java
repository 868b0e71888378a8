/*
 * Posted by StartupLoader's daily notice check; it keeps the URL, id and check date for the button
 * listeners.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;

final class UpdateNoticeDialog implements Runnable {
	final StartupLoader loader;
	UpdateNoticeDialog(StartupLoader loader,String upurl,String msgStr,String ID,String dat) { 		
		this.loader=loader;
		this.updateUrl=upurl;
		this.message=msgStr;
		this.notifyId=ID;
		this.date=dat;
	}
	private String message;	
	final String updateUrl,notifyId,date;
	public final void run() {
		String StrUpdate=loader.activity.getString(R.string.update);
		String StrLater=loader.activity.getString(R.string.later);
		// An empty download URL marks a plain notice rather than an update, so the buttons are
		// relabelled to not-remind and remind-later.
		if (updateUrl.equals(""))
		{
			StrUpdate=loader.activity.getString(R.string.notremind);
			StrLater=loader.activity.getString(R.string.laterremind);
		}
		new AlertDialog.Builder(loader.activity)  
        .setIcon(R.drawable.icon32x32)  
        .setTitle(R.string.notice)  
        .setMessage(message)
        .setPositiveButton(StrUpdate, new NotifyClickListener(this))
        .setNegativeButton(StrLater, new EmptyDialogClickListener(this))
        .show();
	}	
	
}
