/*
 * Handles a back-button click on the HTML screen: the web view steps back through its history when
 * it can. With no history left, a confirmation dialog asks whether to leave.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import www.ml43jianfei.client1088793.HtmlModeActivity;
import www.ml43jianfei.client1088793.R;

public final class BackButtonListener
		implements View.OnClickListener {
	
	final HtmlModeActivity activity;
	
	public BackButtonListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (activity.webView.canGoBack())
			activity.webView.goBack();
		else {
			// Confirm goes to ExitConfirmListener2, which ends the process; cancel goes to
			// ResultCancelListener, which only sets a cancelled result.
			new AlertDialog.Builder(activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure,
							new ExitConfirmListener2(this))
					.setNegativeButton(R.string.cancel,
							new ResultCancelListener(this))
					.show();
		}
	}
	
}
