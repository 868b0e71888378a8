/*
 * Fetches a page of message history in the background, then either opens BaseActivity with the
 * result or adds a history list view to a given container, depending on mode. The constructor
 * shows a spinner at once. doInBackground calls loadMessages, which stores the result in the
 * message field and returns it. onPostExecute branches on that result and dismisses the spinner. A
 * null result means the request threw and was already reported; a result with an unsuccessful
 * status shows the server's message.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.LayoutRelative;
import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

public final class MessageHistoryLoadTask extends AsyncTask {

	private ActionItem actionItem;
	private Context context;
	private Intent intent;
	private InnerItem innerItem;
	/**
	 * Negative values build the list view inside container. 0 starts BaseActivity, and 1 starts it
	 * for a result, which needs the context to be an Activity.
	 */
	private int mode;
	/**
	 * Read only when mode is negative, together with layoutParams.
	 */
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private MessageHistoryResult message;
	private ProgressDialog progressDialog;

	@Override
	protected final Object doInBackground(Object... data) {
		return loadMessages();
	}

	@Override
	protected final void onPostExecute(Object data) {
		MessageHistoryResult message = (MessageHistoryResult) data;

		if (message == null
				|| !message.status.success) {

			if (message != null) {

				// The field is the same object that loadMessages returned, so this is the server's
				// own status message.
				ItemOpener.showResultAlert((Activity) context, this.message.status.message, this.message.status);
			}

		} else if (mode >= 0) {

			this.intent = new Intent(this.context, BaseActivity.class);

			this.intent.putExtra("Message", this.message);
			this.intent.putExtra("ActionItem", this.actionItem);

			this.intent.putExtra("ZID", this.actionItem.zoneId);
			this.intent.putExtra("ActionID", this.actionItem.actionId);
			this.intent.putExtra("SourceID", this.actionItem.sourceId);

			this.intent.putExtra("ActionParam", this.actionItem.actionParam);
			this.intent.putExtra("InnerItem", this.innerItem);

			// Without keepInHistory, the opened screen is dropped from the back stack once the user
			// leaves it.
			if (!this.actionItem.keepInHistory) {

				this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}

			if (this.mode == 0) {

				this.context.startActivity(this.intent);

			} else if (this.mode == 1) {

				((Activity) this.context).startActivityForResult(this.intent, 60234);
			}

		} else {

			// The context is cast to BaseActivity for initView, so this branch needs one.
			WeShopMessageHistroyListView messageView = new WeShopMessageHistroyListView(this.context);
			messageView.setLayoutParams(layoutParams);

			messageView.initView(
					(BaseActivity) this.context, this.message, actionItem);

			this.container.addView(messageView);
		}

		// Runs on every path. After an exception, loadMessages has already dismissed the dialog.
		progressDialog.dismiss();
		super.onPostExecute(message);
	}

	public MessageHistoryLoadTask(
			final Context context, final ActionItem actionItem, final int mode,
			final InnerItem innerItem, final LayoutRelative container, final RelativeLayout.LayoutParams layoutParams) {

		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;

		// Back or an outside touch cancels the spinner. That only hides it: nothing here cancels
		// the task, so the load still finishes and onPostExecute still runs.
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	private MessageHistoryResult loadMessages() {

		try {
			// If this throws, the field stays null, and onPostExecute treats null as a failure
			// that has already been alerted here.
			message = AddressApi.getMessageHistory(context, actionItem.actionParam, 10, 1);

		} catch (Exception e) {

			e.printStackTrace();
			progressDialog.dismiss();
			ItemOpener.showResultAlert((Activity) context, e.getMessage(), null);
		}

		return message;
	}
}
