package unnamed;

import android.content.DialogInterface;

//closes the app from the load error dialog
final class CloseAppListener implements android.content.DialogInterface.OnClickListener {
	private LoadErrorDialog dialog;
	CloseAppListener(LoadErrorDialog parent) {
		dialog=parent;
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		// Finishes the main activity; the load thread has already returned.
		dialog.loader.activity.finish();
	}	
}
