/*
 * Handles the result message posted back after a payment attempt; only what == 1 is acted on. It
 * dismisses the progress dialog, takes the braced value after "resultStatus=" and checks the
 * message's signature against param3 from the stored pay reply. A failed check shows an alert. The
 * value {9000} sets the activity's result, finishes it and opens BaseActivity. Any other value
 * shows an alert whose text is looked up by that value.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.WeShopPayActivity;

public final class PayResultHandler extends Handler {
    private WeShopPayActivity activity;
    
    public PayResultHandler(WeShopPayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        try {
            // msg.obj is cast to String before the switch, so a non-String object throws
            // ClassCastException, which the outer catch prints.
            String strRet = (String) msg.obj;
            switch (msg.what) {
                case 1: {
                    activity.dismissProgress();
                    
                    try {
                        PayResultParser resultParser;
                        // Example: for "resultStatus={1234};..." statusStart points at '{' and
                        // imeResult becomes "{1234}". If no closing brace follows, substring
                        // throws and the inner catch shows the raw text.
                        int statusIndex = strRet.indexOf("resultStatus=");
                        int statusStart = statusIndex + "resultStatus=".length();
                        String imeResult = strRet.substring(statusStart, strRet.indexOf("}", statusStart)
                                + 1);
                        resultParser = new PayResultParser(strRet);
                        
                        // A checkSign result of 1 is treated as a failed check, and the status
                        // value is examined only when the check passes.
                        int resultCode = resultParser.checkSign(WeShopPayActivity.getPayRequest(activity).param3);
                        if (resultCode == 1) {
                            AddressApi.showAlert(activity, activity.getString(R.string.prompt),
                                    activity.getResources().getString(R.string.check_sign_failed), android.R.drawable.ic_dialog_alert);
                        } else if (imeResult.equals("{9000}")) {
                            // Keeps the code 60235 when the activity already holds it; otherwise
                            // the result is set to 1.
                            if (WeShopPayActivity.getResultCode(activity) != 60235) {
                                activity.setResult(1);
                            } else {
                                activity.setResult(60235);
                            }
                            activity.finish();
                            Intent i = new Intent(activity.getBaseContext(), BaseActivity.class);
                            ActionItem actionItem = new ActionItem();
                            actionItem.actionType = 200003;
                            i.putExtra("buyok", true);
                            i.putExtra("toUID", WeShopPayActivity.getToUid(activity));
                            i.putExtra("ActionItem", actionItem);
                            activity.startActivityForResult(i, 60234);
                        } else {
                            // Example: "{1234}" loses its braces to look up the string resource
                            // "alpay_error_1234". If none exists, getIdentifier returns 0,
                            // getString throws, and the inner catch shows the raw message instead.
                            AddressApi.showAlert(activity, activity.getString(R.string.prompt),
                                    activity.getString(activity.getResources().getIdentifier("alpay_error_" + imeResult.substring(1, imeResult.length() - 1), "string", activity.getPackageName())), 
                                    R.drawable.infoicon);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AddressApi.showAlert(activity, activity.getString(R.string.prompt), strRet, R.drawable.infoicon);
                    }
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
