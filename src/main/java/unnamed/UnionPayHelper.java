package unnamed;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;

/**
 * The app's side of UnionPay payments, through the UnionPay payment plugin.
 */
public final class UnionPayHelper {

	/**
	 * Opens the plugin's payment of orderInfo (the server's transaction number) in mode ("00" is
	 * production). 0 when the plugin took it; anything else when it must be installed first. The
	 * result comes back to the activity's onActivityResult as extra pay_result: success, fail or cancel.
	 */
	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		return UPPayAssistEx.startPay(activity, spId, sysProvider, orderInfo, mode);
	}

	public static void installPlugin(Activity activity) {
		UPPayAssistEx.installUPPayPlugin(activity);
	}
}
