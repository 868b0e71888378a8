/*
 * Stand-in for UnionPay's payment plugin entry (com.unionpay.UPPayAssistEx), billing that no
 * registry serves. startPay opens the stand-in payment screen (com.unionpay.uppay.PayActivity,
 * request code 10), which takes no payment and answers pay_result "cancel".
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
	/** startPay's answer when the payment screen was opened. */
	public static final int PLUGIN_VALID = 0;

	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		Intent intent = new Intent(activity, PayActivity.class);
		intent.putExtra("tn", orderInfo);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, 10);
		return PLUGIN_VALID;
	}

	/** The stand-in's payment screen is part of the app: there is nothing to install. */
	public static boolean installUPPayPlugin(Context context) {
		return false;
	}
}
