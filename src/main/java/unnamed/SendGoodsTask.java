/*
 * Tells the server an order was shipped and shows the reply. The constructor shows a spinner
 * dialog, and doInBackground requests WsOrderNotifySendGoods with the order's actionParam and
 * login parameters. onPostExecute shows the returned status in an alert and dismisses the dialog.
 * The context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import www.ml43jianfei.client1088793.R;

/* 标记订单发货的线程 */
public final class SendGoodsTask extends AsyncTask {

    private Context context;

    private ActionItem orderItem;
    private StatusInfo statusInfo;

    private ProgressDialog progressDialog;

    public SendGoodsTask(Context context, ActionItem orderitem) {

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

    private StatusInfo loadSendGoodsStatus() {
        String itemParam = "";
        String url;

        try {
            // 通知服务器订单已发货
            Context app = context;
            itemParam = orderItem.actionParam;
            url = AppConfig.getServerUrl(app, "") + "/weshop/order/"
                    + "WsOrderNotifySendGoods." + AppConfig.pageExtension + "?" + itemParam
                    + AppConfig.getLoginParams(app);
            // Only the reply's StatusInfo object is kept.
            statusInfo = new StatusInfo(NetClient.loadJson(app, url, 0, true, false)
                    .getJsonObject("StatusInfo"));

        } catch (Exception e) {
            // On failure statusInfo stays null, so the background call returns null and
            // onPostExecute only dismisses the dialog.
            progressDialog.dismiss();
            ItemOpener.showResultAlert((Activity) context, e.getMessage(), null);
            e.printStackTrace();
        }

        return statusInfo;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadSendGoodsStatus();
    }

    @Override
    protected final void onPostExecute(Object para) {
        StatusInfo param = (StatusInfo) para;
        // 必须在主线程

        // 通知用户结果
        if (param != null && param.success) {
            ItemOpener.showResultAlert((Activity) context, param.message, param);
        } else if (param != null) {
            ItemOpener.showResultAlert((Activity) context, param.message, param);
        }

        // Runs on every path, even after the failure branch has dismissed the dialog.
        progressDialog.dismiss();

        super.onPostExecute(param);
    }

}
