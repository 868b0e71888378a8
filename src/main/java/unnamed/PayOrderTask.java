/*
 * Requests a payment order from the server in the background and stores the parsed reply on the
 * activity. On success it hands the order info to the payment path for the chosen type. The
 * background step returns the reply's success flag, or false after any exception, and
 * onPostExecute does nothing on false. Type 1 calls PayProcessor.pay with the activity's handler.
 * Type 2 dismisses the spinner and calls UnionPayHelper.startPay, offering an install dialog when
 * that call returns nonzero.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.WeShopPayActivity;

public final class PayOrderTask extends AsyncTask<Object, Void, Boolean> {
    private long tid = 0;
    private String tids = "";
    private Context context = null;
    private int payType = 0;
    final WeShopPayActivity activity;
    
    public PayOrderTask(WeShopPayActivity activity, String tids, long tid, Context context, int paytype) {
        this.activity = activity;
        this.tid = tid;
        this.tids = tids;
        this.context = context;
        this.payType = paytype;
    }
    
    private Boolean fetchPayOrder() {
        try {
            StringBuilder url = new StringBuilder();
            // Example: tid 12, tids "12,13" and payType 2 give server +
            // "/weshop/order/WsOrderPay." + extension + "?TID=12&TIDs=12,13&PayType=2", followed
            // by the common parameters.
            url.append(AppConfig.getServerUrl(context, "")).append("/weshop/order/WsOrderPay.").append(AppConfig.pageExtension).append("?TID=").append(tid).append("&TIDs=").append(tids).append("&PayType=").append(payType).append(AppConfig.getCommonParams(context));
            ApiJson jsonResult = NetClient.loadJson(context, url.toString(), 0, true, false);
            // The reply is stored on the activity before its flag is returned, so onPostExecute
            // and PayResultHandler read it from there.
            WeShopPayActivity.setPayRequest(activity, new PayOrderResponse(jsonResult));
            return WeShopPayActivity.getPayRequest(activity).statusInfo.success;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    protected final Boolean doInBackground(Object[] params) {
        return fetchPayOrder();
    }
    @Override
    protected final void onPostExecute(Boolean result) {
        if (result) {
            try {
                String orderInfo;
                switch (payType) {
                    case 1: {
                        if (new PayProcessor().pay(WeShopPayActivity.getPayRequest(activity).orderInfo, WeShopPayActivity.getHandler(activity),
                                1, activity)) {
                            // When pay returns true, the old dialog is dismissed and a new
                            // "paying" dialog from AddressApi.showProgressDialog is stored in its
                            // place.
                            activity.dismissProgress();
                            WeShopPayActivity.setProgressDialog(activity,
                                    AddressApi.showProgressDialog(activity, null, activity.getString(R.string.paying), false));
                        }
                    }
                    break;
                    case 2: {
                        activity.dismissProgress();
                        orderInfo = WeShopPayActivity.getPayRequest(activity).orderInfo;
                        int payResult = UnionPayHelper.startPay(activity, null, null, orderInfo, "00");
                        // A nonzero result leads to a prompt whose OK button installs the plugin
                        // through InstallUnionPayListener and whose Cancel button uses
                        // UnionPayCancelListener.
                        if (payResult != 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.msg_install_unionpay).setPositiveButton(R.string.button_ok,
                                    new InstallUnionPayListener(this)
                                    ).setNegativeButton(R.string.button_cancel,
                                    new UnionPayCancelListener(this)
                                    );
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                    break;
                    default:
                    break;
                }
            } catch (Exception e) {
                // Any exception while starting payment only shows a short failure toast.
                Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
            }
        }
        super.onPostExecute(result);
    }
}
