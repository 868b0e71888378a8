/*
 * Fetches the user's order list in the background and shows it, either by starting BaseActivity
 * with the orders as an extra or by adding an order view to a container. The constructor shows a
 * cancellable spinner. loadMyOrders fills the myOrders field, and onPostExecute acts on that
 * result and then dismisses the dialog. A null result only dismisses the dialog, because the
 * exception was already alerted.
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
import www.ml43jianfei.client1088793.view.WeShopMyOrderView;

public final class MyOrderLoadTask extends AsyncTask {

	private ActionItem actionItem;
	private Context context;
	private Intent intent;
	private InnerItem innerItem;
	/**
	 * A negative mode embeds WeShopMyOrderView; 0 and 1 navigate to BaseActivity, with 1 expecting
	 * a result back.
	 */
	private int mode;
	private MyOrderResult myOrders;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private ProgressDialog progressDialog;

	@Override
	protected final Object doInBackground(Object... data)
	{
		return loadMyOrders();
	}

	@Override
	protected final void onPostExecute(Object data)
	{
		MyOrderResult myOrders = (MyOrderResult) data;

		// A null check wraps the whole branch, so a failed request skips straight to dismissing
		// the spinner.
		if (myOrders != null) {

			if (!myOrders.status.success) {

				// The field and the local hold the same object, so either gives the server's
				// status.
				ItemOpener.showResultAlert((Activity) context, this.myOrders.status.message, this.myOrders.status);

			} else if (mode >= 0) {

				this.intent = new Intent(this.context, BaseActivity.class);

				// BaseActivity receives the whole result under "Order", plus the action's
				// identifiers below.
				this.intent.putExtra("Order", this.myOrders);
				this.intent.putExtra("ActionItem", this.actionItem);

				this.intent.putExtra("ZID", this.actionItem.zoneId);
				this.intent.putExtra("ActionID", this.actionItem.actionId);
				this.intent.putExtra("SourceID", this.actionItem.sourceId);

				this.intent.putExtra("ActionParam", this.actionItem.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);

				// When keepInHistory is false, the opened screen is not kept in the back stack.
				if (!this.actionItem.keepInHistory) {

					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}

				if (this.mode == 0) {

					this.context.startActivity(this.intent);

				} else if (this.mode == 1) {

					((Activity) this.context).startActivityForResult(this.intent, 60234);
				}

			} else {

				// This path stays in the current screen, so container and layoutParams must be
				// non-null, and context must be a BaseActivity.
				WeShopMyOrderView orderView = new WeShopMyOrderView(this.context);
				orderView.setLayoutParams(layoutParams);
				orderView.init((BaseActivity) this.context, this.myOrders);
				this.container.addView(orderView);
			}
		}

		progressDialog.dismiss();
		super.onPostExecute(myOrders);
	}

	public MyOrderLoadTask(
			final Context context, final ActionItem actionItem, final int mode,
			final InnerItem innerItem, final LayoutRelative container, final RelativeLayout.LayoutParams layoutParams) {

		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;

		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	private MyOrderResult loadMyOrders()
	{
		try {

			// On an exception the field stays null, and onPostExecute then does nothing but
			// dismiss the spinner.
			myOrders = AddressApi.getMyOrders(this.context, 0, 20, 1);

		} catch (Exception e) {

			e.printStackTrace();
			progressDialog.dismiss();
			ItemOpener.showResultAlert((Activity) context, e.getMessage(), null);
		}

		return myOrders;
	}
}
