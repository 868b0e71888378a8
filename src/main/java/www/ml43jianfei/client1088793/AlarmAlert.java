/*
 * Turns a new-content notification's extras into a NewContentInfo and shows its text in a
 * two-button dialog. Ensure hands the info to AlarmOpenListener, close goes to
 * AlarmDismissListener, and cancelling the dialog finishes the activity.
 */
package www.ml43jianfei.client1088793;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;
import unnamed.NewContentInfo;

/**
 * Opened from a new-content notification: asks whether to open the new content (main, with the
 * notification's extras) or dismiss it.
 */
public class AlarmAlert extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A launch without extras falls back to an empty Bundle. Every field then reads its
		// default: 0 for the numbers and null for the content.
		Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		NewContentInfo info = new NewContentInfo();
		info.scId = extras.getInt("SCID");
		info.softId = extras.getInt("SoftID");
		info.newLastId = extras.getLong("NewLastID");
		info.newContent = extras.getString("NewContent");
		info.zhuiType = extras.getInt("ZhuiType");
		info.zhuiId = extras.getInt("ZhuiID");
		new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32)
				.setTitle(getString(R.string.new_) + getString(R.string.app_name) + getString(R.string.message))
				.setMessage(info.newContent)
				.setPositiveButton(R.string.ensure, new AlarmOpenListener(this, info))
				.setNegativeButton(R.string.close, new AlarmDismissListener(this))
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					// Finishing here closes the activity when the dialog is backed out of instead
					// of answered.
					public void onCancel(DialogInterface dialog) {
						finish();
					}
				}).show();
	}
}
