/*
 * Stand-in for Alipay's payment SDK (com.alipay.sdk.app.PayTask), billing that no registry serves.
 * It takes no payment: every order is answered as cancelled by the user, status 6001 (never 9000,
 * the status of a payment made), with an empty result that carries no signature.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public PayTask(Activity activity) {
	}

	/** Pays orderInfo and returns "resultStatus={..};memo={..};result={..}"; call it off the UI thread. */
	public String pay(String orderInfo, boolean isShowPayLoading) {
		return "resultStatus={6001};memo={payment cancelled};result={}";
	}
}
