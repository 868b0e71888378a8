/*
 * Loads the latest messages in the background, then either hands them to BaseActivity through
 * intent extras or places a last-message list view in a container. The spinner starts in the
 * constructor. loadLastMessage fills the lastMessage field, and onPostExecute reads the same
 * object back as its argument. A null result ends with only the dialog dismissed, because the
 * exception path already showed an alert. An unsuccessful status shows its message.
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
import www.ml43jianfei.client1088793.view.WeShopMessageLastListView;

public final class MessageLastLoadTask extends AsyncTask {

	private ActionItem actionItem;
	private Context context;
	private Intent intent;
	private InnerItem innerItem;
	/**
	 * 0 calls startActivity, 1 calls startActivityForResult, and negative values embed the view
	 * instead of leaving the screen.
	 */
	private int mode;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LastMessageResult lastMessage;
	private ProgressDialog progressDialog;

	@Override
	protected final Object doInBackground(Object... data) {
		return loadLastMessage();
	}

	@Override
	protected final void onPostExecute(Object data) {
		// This local shadows the field, but both refer to the object loadLastMessage returned.
		LastMessageResult lastMessage = (LastMessageResult) data;

		if (lastMessage == null
				|| !lastMessage.status.success) {

			if (lastMessage != null) {

				ItemOpener.showResultAlert((Activity) context, lastMessage.status.message, lastMessage.status);
			}

		} else if (mode >= 0) {

			this.intent = new Intent(this.context, BaseActivity.class);

			// The extra key differs per task type; this one carries the last-message result.
			this.intent.putExtra("LastMsgItemInfo", this.lastMessage);
			this.intent.putExtra("ActionItem", this.actionItem);

			this.intent.putExtra("ZID", this.actionItem.zoneId);
			this.intent.putExtra("ActionID", this.actionItem.actionId);
			this.intent.putExtra("SourceID", this.actionItem.sourceId);

			this.intent.putExtra("ActionParam", this.actionItem.actionParam);
			this.intent.putExtra("InnerItem", this.innerItem);

			// When keepInHistory is false, the opened screen is not kept in the back stack after the
			// user leaves it.
			if (!this.actionItem.keepInHistory) {

				this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}

			if (this.mode == 0) {

				this.context.startActivity(this.intent);

			} else if (this.mode == 1) {

				((Activity) this.context).startActivityForResult(this.intent, 60234);
			}

		} else {

			// This runs only for a negative mode; container and layoutParams must then be
			// non-null, and context a BaseActivity.
			WeShopMessageLastListView messageView = new WeShopMessageLastListView(this.context);
			messageView.setLayoutParams(layoutParams);

			messageView.init(
					(BaseActivity) this.context, this.lastMessage);

			this.container.addView(messageView);
		}

		// Reached on every branch, so the spinner never outlives the task's result handling.
		progressDialog.dismiss();
		super.onPostExecute(lastMessage);
	}

	public MessageLastLoadTask(
			final Context context, final ActionItem actionItem, final int mode,
			final InnerItem innerItem, final LayoutRelative container, final RelativeLayout.LayoutParams layoutParams) {

		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;

		// The dialog is cancellable, but cancelling it does not stop the background request.
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	private LastMessageResult loadLastMessage() {

		try {

			// No actionParam is sent; only the context and two fixed arguments reach the API.
			lastMessage = AddressApi.getLastMessage(context, 20, 1);

		} catch (Exception e) {

			e.printStackTrace();
			progressDialog.dismiss();
			ItemOpener.showResultAlert((Activity) context, e.getMessage(), null);
		}

		return lastMessage;
	}
}
