/*
 * Handles payment results posted as messages whose obj is the channel's result string; only what 1
 * is acted on. It extracts the resultStatus value and checks the string with the stored order's
 * param3. Status 9000 finishes PaylistActivity with its UI control result. Any other status shows
 * a localized error alert.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import www.ml43jianfei.client1088793.PaylistActivity;
import www.ml43jianfei.client1088793.R;

public final class PaylistHandler extends Handler {
	private PaylistActivity activity;
	
	public PaylistHandler(PaylistActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		try {
			String strRet = (String) msg.obj;
			switch (msg.what) {
				case 1:// 支付
					activity.dismissProgress();
					try {
						// 解析返回结果
						String resultStatus = null;
						// 判断resultStatus 为“9000”则代表支付成功
						int imemoStart = strRet.indexOf("resultStatus=");
						imemoStart += "resultStatus=".length();
						int imemoEnd = strRet.indexOf("}", imemoStart);
						// The substring keeps the closing brace, e.g. "resultStatus={9000};..."
						// yields "{9000}", which is why the comparison includes braces.
						resultStatus = strRet.substring(imemoStart, imemoEnd + 1);
						PayResultParser utils = new PayResultParser(strRet);
						// A checkSign result of 1 shows the sign-check failure alert and skips the
						// status handling.
						if (utils.checkSign(PaylistActivity.getPayRequest(activity).param3) == 1)
							AddressApi.showAlert(activity,
									activity.getString(R.string.prompt),
									activity.getResources().getString(R.string.check_sign_failed),
									android.R.drawable.ic_dialog_alert);
						else if (resultStatus.equals("{9000}")) {
							activity.setResult(activity.actionItem.uiControl);
							activity.finish();
						} else {
							// Other statuses map to a string resource named alpay_error_ plus the
							// digits, e.g. "{4000}" to alpay_error_4000. A missing resource throws
							// and falls through to the alert with the raw string below.
							String errorName = "alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1);
							int resId = activity.getResources().getIdentifier(errorName, "string", activity.getPackageName());
							AddressApi.showAlert(activity,
									activity.getString(R.string.prompt),
									activity.getString(resId),
									R.drawable.infoicon);
						}
					} catch (Exception e) {
						e.printStackTrace();
						AddressApi.showAlert(activity,
								activity.getString(R.string.prompt),
								strRet,
								R.drawable.infoicon);
					}
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
