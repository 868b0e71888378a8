/*
 * Opens the WeShop payment screen for an order. The constructor shows a spinner dialog,
 * doInBackground pulls TID and toUID out of the order's actionParam and starts WeShopPayActivity
 * for a result, and onPostExecute dismisses the dialog. The context must be a BaseActivity.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.WeShopPayActivity;

/* 进入支付流程的线程 */
public final class PayLaunchTask extends AsyncTask {

    private Context context;
    private ActionItem orderItem;

    private ProgressDialog progressDialog;

    public PayLaunchTask(Context context, ActionItem orderitem) {

        this.context = context;
        this.orderItem = orderitem;

        progressDialog = new ProgressDialog(context);
        // 必须在主线程
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.loadingstring1));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        long tid = 0;
        long toUID = 0;
        // Each &-separated piece is matched by substring, so "TID=12&toUID=34" yields tid 12 and
        // toUID 34. Ids with no matching piece stay at 0, and a value that is not a number throws
        // NumberFormatException.
        String str[] = orderItem.actionParam.split("&");
        for (int i = 0; i < str.length; i++) {
            if (str[i].indexOf("TID") >= 0) {
                tid = Long.parseLong(str[i].split("=")[1]);
            } else if (str[i].indexOf("toUID") >= 0) {
                toUID = Long.parseLong(str[i].split("=")[1]);
            }
        }
        Intent intent = new Intent(context, WeShopPayActivity.class);
        intent.putExtra("TID", tid);
        intent.putExtra("toUID", toUID);
        // Request code 60234 and result code 60235 are passed to the payment activity.
        intent.putExtra("ResultCode", 60235);
        ((BaseActivity) context).startActivityForResult(intent, 60234);

        return null;
    }

    @Override
    protected final void onPostExecute(Object para) {
        Void param = (Void) para;
        // 必须在主线程
        progressDialog.dismiss();
        super.onPostExecute(param);
    }

}
