/*
 * Runs a payment order in two phases. doInBackground requests the order from the server and stores
 * the parsed response on PaylistActivity. onPostExecute, on the UI thread, starts the chosen
 * channel with that response's order info. Pay type 1 goes through PayProcessor, which is given
 * the activity's handler for its result. Pay type 2 goes through UnionPayHelper.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import www.ml43jianfei.client1088793.PaylistActivity;
import www.ml43jianfei.client1088793.R;

public final class PayTask extends AsyncTask<Object, Integer, Boolean> {
	
	final PaylistActivity activity;
	
	private ActionItem order;
	private Context context;
	private int payType;
	
	@Override
	protected final Boolean doInBackground(Object[] params) {
		return requestPayment();
	}
	
	@Override
	protected final void onPostExecute(Boolean result) {
		// A false result skips both channels and shows nothing.
		if (result) {
			try {
				switch (payType) {
				case 1:
					// 调用支付
					PayProcessor payProcessor = new PayProcessor();
					String userOrderId = PaylistActivity.getPayRequest(activity).orderInfo;
					// Only when PayProcessor reports that the payment started is the current
					// progress dialog replaced by a "paying" one.
					if (payProcessor.pay(userOrderId, PaylistActivity.getHandler(activity), 1, activity)) {
						activity.dismissProgress();
						PaylistActivity.setProgressDialog(
								activity,
								AddressApi.showProgressDialog(activity,
								null,
								activity.getString(R.string.paying),
								false));
					}
					break;
				case 2:// 银联
					activity.dismissProgress();
					String orderInfo = PaylistActivity.getPayRequest(activity).orderInfo;
					int tradeFlag = UnionPayHelper.startPay(activity, null, null, orderInfo, "00");
					// A nonzero flag from startPay leads to a prompt offering to install the
					// UnionPay plugin.
					if (tradeFlag != 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setIcon(R.drawable.icon32x32)
								.setTitle(R.string.prompt)
								.setMessage(R.string.msg_install_unionpay)
								.setPositiveButton(R.string.button_ok,
										new InstallPluginListener(this))
								.setNegativeButton(R.string.button_cancel,
										new DismissListener(this));
						AlertDialog alert = builder.create();
						alert.show();
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				// Any exception while starting a channel shows a short remote-call failure toast.
				Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(result);
	}
	
	public PayTask(PaylistActivity activity,
			ActionItem order,
			Context context,
			int payType) {
		super();
		this.activity = activity;
		this.order = order;
		this.context = context;
		this.payType = payType;
	}
	
	private Boolean requestPayment() {
		// The order URL joins the server base and page extension with the order's action, source,
		// zone, extra params, pay type and UI control, followed by the common params. actionParam
		// is appended with no separator, so it must bring its own leading "&".
		try {
			// 下单接口
			String url = AppConfig.getServerUrl(context,
					order.baseUrl) +
					"/pay/PayGet." +
					AppConfig.pageExtension +
					"?ActionID=" +
					order.actionId +
					"&SourceID=" +
					order.sourceId +
					"&ZID=" +
					order.zoneId +
					order.actionParam +
					"&PayType=" +
					payType + 
					"&UIControl=" + order.uiControl +
					AppConfig.getCommonParams(context);
			// The parsed response is kept on the activity so onPostExecute and the payment handler
			// read the same order.
			PaylistActivity.setPayRequest(activity,
					new PayOrderResponse(NetClient.loadJson(context,
							url,
							order.cacheSeconds,
							order.cacheSeconds >= 0,
							false)));
			return PaylistActivity.getPayRequest(activity).statusInfo.success;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as a network error or a missing status, counts as an unsuccessful
			// order.
			return false;
		}
	}
	
}
