/*
 * Runs on handler2 and shows the update dialog with the prepared message. The positive button
 * opens downloadUrl; the negative button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;

final class UpdateDialogRunnable implements Runnable { 
	final UpdateCheckTask owner;
	private String message;
	/**
	 * Package-visible so that OpenUpdateClickListener can read it when the button is pressed.
	 */
	final String downloadUrl;

	UpdateDialogRunnable(UpdateCheckTask updatechecktask, String message, String downloadUrl)
	{
	   owner = updatechecktask;
	   this.message = message;
	   this.downloadUrl = downloadUrl;
	}

	@Override
	public final void run()
	{
	    // Both labels are read from the options activity reached through the owner chain.
	    String updateLabel = owner.owner.adapter.activity.getString(R.string.ensureupdate);
	    String laterLabel = owner.owner.adapter.activity.getString(R.string.notupdate);
	    
	    (new AlertDialog.Builder(owner.owner.adapter.activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.updatesoftware).setMessage(message).setPositiveButton(updateLabel, new OpenUpdateClickListener(this)).setNegativeButton(laterLabel, new UpdateCancelListener(this)).show();
	}
}
