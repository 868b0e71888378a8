/*
 * Dialog handler that exits the app: it sets RESULT_OK on the main activity, runs the
 * application's cleanUp and then ends the whole process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.MyApplication;
import www.ml43jianfei.client1088793.main;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
	
	private main activity;
	
	public ExitDialogListener(main activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.cleanUp(); 
		System.exit(0); 
	}

}
