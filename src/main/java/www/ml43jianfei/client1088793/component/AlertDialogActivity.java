package www.ml43jianfei.client1088793.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ItemOpener;
import www.ml43jianfei.client1088793.R;

/**
 * Shows a server status (extras "ReturnCode" the message, "Status" its success) with the action
 * that came with it ("ActionItem", "UIControl"). Choosing the action opens it, when it is one that
 * opens something, and on return from it (at once otherwise) ends with the action's UIControl as
 * the result code and the action under "ActionItem" in the result, for the caller's
 * onActivityResult (request 60234). Close or back before that ends with RESULT_CANCELED.
 */
public class AlertDialogActivity extends Activity {
	private ActionItem actionItem;
	private int uiControl;
	/**
	 * Once the action is chosen, closing keeps its result.
	 */
	private boolean chosen = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alert_dialog_activity);

		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		uiControl = intent.getIntExtra("UIControl", 0);
		String message = intent.getStringExtra("ReturnCode");
		boolean success = intent.getBooleanExtra("Status", false);

		((TextView) findViewById(R.id.alertdialog_message)).setText(message != null ? message : "");
		((ImageView) findViewById(R.id.alertdialog_icon)).setImageResource(success ? R.drawable.icon32x32 : R.drawable.infoicon);

		TextView actionButton = (TextView) findViewById(R.id.alertdialog_action);
		if (actionItem != null && actionItem.title != null && !actionItem.title.equals("")) {
			actionButton.setText(actionItem.title);
		} else {
			actionButton.setText(R.string.ensure);
		}
		actionButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				chooseAction();
			}
		});
		findViewById(R.id.alertdialog_close).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!chosen) {
					setResult(RESULT_CANCELED);
				}
				finish();
			}
		});
	}

	private void chooseAction() {
		Intent result = new Intent();
		result.putExtra("ActionItem", actionItem);
		setResult(uiControl, result);
		chosen = true;
		if (actionItem != null && actionItem.actionType != 0) {
			// Opened for a result, so that this activity ends once the user comes back from it.
			ItemOpener.launch(this, actionItem, null);
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		finish();
	}
}
