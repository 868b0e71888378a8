package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Pays an order through the Alipay SDK. orderInfo is the signed order string the server's pay reply
 * carries (PayOrderResponse.orderInfo); the SDK runs on a worker thread and its raw result,
 * "resultStatus={9000};memo={..};result={..}", is posted to handler as Message{what, obj}.
 */
public final class PayProcessor {

	/** Starts the payment; true once it is under way and its result will reach handler. */
	public boolean pay(final String orderInfo, final Handler handler, final int what, final Activity activity) {
		new Thread() {
			@Override
			public void run() {
				String result = new com.alipay.sdk.app.PayTask(activity).pay(orderInfo, true);
				handler.sendMessage(handler.obtainMessage(what, result));
			}
		}.start();
		return true;
	}
}
