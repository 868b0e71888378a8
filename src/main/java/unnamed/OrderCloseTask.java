package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * Closes an order on the server and, on success, hands a freshly loaded order list to the
 * activity's orderPageCallback, if the activity shows one.
 */
public final class OrderCloseTask extends AsyncTask {

	private ActionItem actionItem;
	private BaseActivity activity;
	private StatusInfo closeResult;
	private MyOrderResult listData;
	private ProgressDialog progressDialog;

	@Override
	protected final Object doInBackground(Object[] arg0) {
		return closeOrder();
	}

	@Override
	protected final void onPostExecute(Object data) {
		StatusInfo closeResult = (StatusInfo) data;

		// A null result means the request threw, so only the spinner is dismissed. A page without
		// an order list (the order's detail page) shows the server's message instead.
		if (closeResult != null
				&& closeResult.success && this.activity.orderPageCallback != null) {

			this.activity.orderPageCallback.onLoad(this.listData);

		} else if (closeResult != null) {

			ItemOpener.showResultAlert(this.activity, closeResult.message, closeResult);
		}

		progressDialog.dismiss();
		super.onPostExecute(closeResult);
	}

	/**
	 * Shows the spinner immediately. The context must be a BaseActivity, or the cast throws.
	 */
	public OrderCloseTask(final Context context, final ActionItem actionItem) {

		activity = (BaseActivity) context;
		this.actionItem = actionItem;

		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		// Cancelling the spinner does not stop the close request.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	private StatusInfo closeOrder() {

		try {

			BaseActivity context = activity;
			String urlstring = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderClose." + AppConfig.pageExtension + "?" + this.actionItem.actionParam
					+ AppConfig.getCommonParams(context);

			// Only the StatusInfo object of the response is read.
			this.closeResult = new StatusInfo(NetClient.loadJson(context, urlstring, 0, true, false).getJsonObject("StatusInfo"));

			// reload the order list so the activity can refresh after a successful close
			if (closeResult.success) {

				this.listData = AddressApi.getMyOrders(this.activity, 0, 20, 1);
			}

		} catch (Exception e) {

			e.printStackTrace();
			progressDialog.dismiss();
			ItemOpener.showResultAlert(this.activity, e.getMessage(), null);
		}

		return closeResult;
	}
}
