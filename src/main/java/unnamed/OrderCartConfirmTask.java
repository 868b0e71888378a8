/*
 * Requests the cart confirmation page for an order in the background and shows it, either in
 * BaseActivity or as a cart view inside a container. The constructor shows a spinner.
 * loadOrderCart builds the URL from AppConfig and the action's parameter, parses the JSON reply
 * into the cartConfirm field, and returns it. onPostExecute picks a branch from that result and
 * always dismisses the spinner. Errors reach the user as alerts: from the background method on an
 * exception, and from onPostExecute on a failed status.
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
import www.ml43jianfei.client1088793.view.WeShopOrderCartView;

public final class OrderCartConfirmTask extends AsyncTask {

	private ActionItem actionItem;
	private OrderCartConfirmResult cartConfirm;
	private Context context;
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Negative means embed the cart view. 0 starts BaseActivity, and 1 starts it for a result with
	 * request code 60123, which the calling activity's onActivityResult has to match.
	 */
	private int mode;
	private ProgressDialog progressDialog;

	@Override
	protected final Object doInBackground(Object[] arg0)
	{
		return loadOrderCart();
	}

	@Override
	protected final void onPostExecute(Object data)
	{
		// The local shadows the field; both point to the object loadOrderCart returned.
		OrderCartConfirmResult cartConfirm = (OrderCartConfirmResult) data;

		if (cartConfirm == null
				|| !cartConfirm.status.success) {

			if (cartConfirm != null) {

				// Only a non-null result with success false reaches here. A null result has
				// already been alerted in the background method.
				ItemOpener.showResultAlert((Activity) context, cartConfirm.status.message, cartConfirm.status);
			}

		} else if (mode >= 0) {

			this.intent = new Intent(this.context, BaseActivity.class);

			// Passed under its own key, next to the ActionItem and its separate fields.
			this.intent.putExtra("WsOrderCartConfirmInfo", this.cartConfirm);
			this.intent.putExtra("ActionItem", this.actionItem);

			this.intent.putExtra("ZID", this.actionItem.zoneId);
			this.intent.putExtra("ActionID", this.actionItem.actionId);
			this.intent.putExtra("SourceID", this.actionItem.sourceId);

			this.intent.putExtra("ActionParam", this.actionItem.actionParam);
			this.intent.putExtra("InnerItem", this.innerItem);

			// Without keepInHistory, the opened screen leaves the back stack once the user navigates
			// away.
			if (!this.actionItem.keepInHistory) {

				this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}

			if (this.mode == 0) {

				this.context.startActivity(this.intent);

			} else if (this.mode == 1) {

				((Activity) this.context).startActivityForResult(this.intent, 60123);
			}

		} else {

			// Used when mode is negative. context must be a BaseActivity, because init takes it
			// cast.
			WeShopOrderCartView cartView = new WeShopOrderCartView(this.context);
			cartView.setLayoutParams(layoutParams);

			cartView.init(
					(BaseActivity) this.context, this.cartConfirm);

			this.container.addView(cartView);
		}

		// Dismissed whichever branch ran, including after a failure alert.
		progressDialog.dismiss();
		super.onPostExecute(cartConfirm);
	}

	public OrderCartConfirmTask(
			final Context context, final ActionItem actionItem, final int mode,
			final InnerItem innerItem, final LayoutRelative container, final RelativeLayout.LayoutParams layoutParams) {

		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;

		// Shown from construction. Cancelling it hides it but leaves the request running.
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	private OrderCartConfirmResult loadOrderCart()
	{
		try {

			// actionParam is placed after "?" unchanged, so it must already be a query fragment.
			// For example, "id=7" yields a path ending "WsOrderCartConfirm.<pageExtension>?id=7",
			// with the common params appended directly after it.
			String orderCartUrl = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderCartConfirm." + AppConfig.pageExtension + "?" + actionItem.actionParam + AppConfig.getCommonParams(context);
			// The whole JSON reply is wrapped, and its status decides the branch in onPostExecute.
			// If loading or parsing throws, cartConfirm stays null.
			cartConfirm = new OrderCartConfirmResult(NetClient.loadJson(context, orderCartUrl, 0, true, false));

		} catch (Exception e) {

			e.printStackTrace();
			progressDialog.dismiss();
			// This alert has no status object, only the exception's message.
			ItemOpener.showResultAlert((Activity) context, e.getMessage(), null);
		}

		return cartConfirm;
	}
}
