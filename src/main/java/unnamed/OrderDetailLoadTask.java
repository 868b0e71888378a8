/*
 * Fetches one order's details in the background and shows them, either by opening BaseActivity
 * with the details as an extra or by adding a detail page to a container. The constructor shows a
 * cancellable spinner right away. loadOrderDetail builds the detail URL from AppConfig and the
 * action's query fragment, parses the reply into orderDetail, and returns it for onPostExecute. A
 * null result means the request threw and was alerted already. A result whose status is
 * unsuccessful shows the server's message. The spinner is dismissed in both cases.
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
import www.ml43jianfei.client1088793.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask extends AsyncTask {

	private ActionItem actionItem;
	private Context context;
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Chooses the outcome. A negative value embeds WeShopOrderDetailPage, 0 starts BaseActivity,
	 * and 1 starts it for a result with request code 60234.
	 */
	private int mode;
	private OrderDetailData orderDetail;
	private ProgressDialog progressDialog;

	@Override
	protected final Object doInBackground(Object... data) {
		return loadOrderDetail();
	}

	@Override
	protected final void onPostExecute(Object data) {
		// Same object as the orderDetail field, which the intent and page code below read.
		OrderDetailData orderDetail = (OrderDetailData) data;

		if (orderDetail == null || !orderDetail.status.success) {

			if (orderDetail != null) {

				ItemOpener.showResultAlert((Activity) this.context, orderDetail.status.message,
						orderDetail.status);
			}

		} else if (this.mode >= 0) {

			this.intent = new Intent(this.context, BaseActivity.class);

			// The detail result goes under "OrderDetailInfo", and the action's identifiers go in
			// separate extras.
			this.intent.putExtra("OrderDetailInfo", this.orderDetail);
			this.intent.putExtra("ActionItem", this.actionItem);

			this.intent.putExtra("ZID", this.actionItem.zoneId);
			this.intent.putExtra("ActionID", this.actionItem.actionId);
			this.intent.putExtra("SourceID", this.actionItem.sourceId);

			this.intent.putExtra("ActionParam", this.actionItem.actionParam);
			this.intent.putExtra("InnerItem", this.innerItem);

			// Applied only when keepInHistory is false. setFlags replaces any flags already on the
			// intent.
			if (!this.actionItem.keepInHistory) {

				this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}

			if (this.mode == 0) {

				this.context.startActivity(this.intent);

			} else if (this.mode == 1) {

				((Activity) this.context).startActivityForResult(this.intent, 60234);
			}

		} else {

			// The page is built in the current screen, so container and layoutParams must be set,
			// and context must be a BaseActivity.
			WeShopOrderDetailPage detailPage = new WeShopOrderDetailPage(this.context);
			detailPage.setLayoutParams(layoutParams);
			detailPage.init((BaseActivity) this.context, this.orderDetail);
			this.container.addView(detailPage);
		}

		// Reached on every branch. After an exception, loadOrderDetail has already dismissed it
		// once.
		this.progressDialog.dismiss();
		super.onPostExecute(orderDetail);
	}

	public OrderDetailLoadTask(
			final Context context, final ActionItem actionItem, final int mode,
			final InnerItem innerItem, final LayoutRelative container, final RelativeLayout.LayoutParams layoutParams
	) {

		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;

		// Back or an outside touch dismisses the spinner. The task itself is not cancelled, so
		// onPostExecute still runs later.
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	private OrderDetailData loadOrderDetail() {

		try {

			Context context = this.context;
			// actionParam goes after "?" as-is and must be a ready query fragment. For example,
			// "orderId=3" gives ".../WsOrderDetails.<pageExtension>?orderId=3", followed directly by
			// the common params.
			String _detailUrl =
					AppConfig.getServerUrl(context, "")
							+ "/weshop/order/WsOrderDetails." + AppConfig.pageExtension + "?"
							+ actionItem.actionParam + AppConfig.getCommonParams(context);

			// If the request or parsing throws, orderDetail stays null, and the catch below alerts
			// the exception's message with no status.
			orderDetail = new OrderDetailData(NetClient.loadJson(context, _detailUrl, 0, true, false));

		} catch (Exception e) {

			e.printStackTrace();
			progressDialog.dismiss();
			ItemOpener.showResultAlert((Activity) this.context, e.getMessage(), null);
		}

		return orderDetail;
	}
}
