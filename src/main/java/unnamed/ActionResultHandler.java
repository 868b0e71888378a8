/*
 * Sends activity results to an ActionView, and keeps only those with resultCode -1
 * (Activity.RESULT_OK). If the view has not finished loading, the result is stored on the view and
 * flagged as pending, so that ActionLoader can replay it. Otherwise it is handled at once.
 */
package unnamed;

import android.content.Intent;

import www.ml43jianfei.client1088793.view.ActionView;

public final class ActionResultHandler
		implements ActivityResultHandler
{
	private ActionView actionView;

	public ActionResultHandler(ActionView actionView)
	{
		this.actionView = actionView;
	}

	@Override
	public final void onResult(int requestCode, int resultCode, Intent data) {
		// Results that were cancelled or failed are dropped without being stored.
		if (resultCode == -1) {
			if (!ActionView.isLoaded(this.actionView)) {
				ActionView.setRequestCode(this.actionView, requestCode);
				ActionView.setResultCode(this.actionView, resultCode);
				ActionView.setResultData(this.actionView, data);
				ActionView.setPendingResult(this.actionView, Boolean.valueOf(true));
			} else {
				// The flag is cleared so an older stored result is not replayed later.
				ActionView.setPendingResult(this.actionView, Boolean.valueOf(false));
				this.actionView.handleResult(requestCode, resultCode, data);
			}
		}
	}
}
