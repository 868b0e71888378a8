/*
 * Fetches an order's logistics record in the background, then either opens it in a new
 * BaseActivity or adds it inline to a container. The constructor shows a spinner dialog, so it
 * must run on the main thread. The context must be an Activity, and a BaseActivity for the inline
 * case. doInBackground returns the parsed response, or null after a failure, and onPostExecute
 * branches on its status and on launchMode.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.LayoutRelative;
import www.ml43jianfei.client1088793.view.WeShopLogisticView;

/* 订单物流信息的查看 */
public final class LogisticInfoTask extends AsyncTask {

    private Context context;
    private ActionItem orderItem;
    private LogisticInfoResponse logisticInfo;
    /**
     * 0 starts the page with startActivity, 1 starts it with startActivityForResult, and any
     * negative value renders it inline; other positive values start nothing.
     */
    private int launchMode;

    private InnerItem innerItem;
    private Intent intent;

    private ProgressDialog progressDialog;

    private LayoutRelative container;

    private RelativeLayout.LayoutParams layoutParams;

    public LogisticInfoTask(Context context, ActionItem orderitem,
                            int launchMode/* 0:new page, 1:new page for result, <0:current page */,
                            InnerItem inneritem, LayoutRelative container,
                            RelativeLayout.LayoutParams layoutparams) {

        this.context = context;
        this.orderItem = orderitem;
        this.launchMode = launchMode;
        this.innerItem = inneritem;

        this.container = container;
        this.layoutParams = layoutparams;

        progressDialog = new ProgressDialog(context);
        // 必须在主线程
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.loadingstring1));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }

    private LogisticInfoResponse loadLogisticInfo() {
        String actionParam;
        String url;
        try {

            // 刷新新的数据
            Context app = context;
            actionParam = orderItem.actionParam;
            // The order's actionParam is appended unchanged as the query, followed by the login
            // parameters.
            url = AppConfig.getServerUrl(app, "") + "/weshop/order/"
                    + "WsLogisticInfo." + AppConfig.pageExtension + "?" + actionParam
                    + AppConfig.getLoginParams(app);
            logisticInfo = new LogisticInfoResponse(NetClient.loadJson(app, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            ItemOpener
                    .showResultAlert((Activity) context, e.getMessage(), null);
        }
        return logisticInfo;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadLogisticInfo();
    }

    @Override
    protected final void onPostExecute(Object para) {
        LogisticInfoResponse param = (LogisticInfoResponse) para;
        // 必须在主线程

        // 通知用户结果
        if (param != null && param.statusInfo.success) {
            if (launchMode >= 0) {
                intent = new Intent(context, BaseActivity.class);
                // 初始数据向下传递
                intent.putExtra("LogisticInfo", logisticInfo);
                intent.putExtra("ActionItem", orderItem);
                intent.putExtra("ZID", orderItem.zoneId);
                intent.putExtra("ActionID", orderItem.actionId);
                intent.putExtra("SourceID", orderItem.sourceId);
                intent.putExtra("ActionParam", orderItem.actionParam);
                intent.putExtra("InnerItem", innerItem);
                // setFlags replaces any existing flags, so NO_HISTORY is the intent's only flag
                // when the item is not kept in history.
                if (!orderItem.keepInHistory) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                // The result request code is 60234, the same one PayLaunchTask uses.
                if (launchMode == 0) {
                    context.startActivity(intent);
                } else if (launchMode == 1) {
                    ((Activity) context)
                            .startActivityForResult(intent, 60234);
                }
            } else {
                // Inline mode builds the view with the caller's layout params and appends it to
                // container.
                WeShopLogisticView view = new WeShopLogisticView(context);
                view.setLayoutParams(layoutParams);
                view.initView((BaseActivity) context, logisticInfo);
                container.addView(view);
            }
        } else if (param != null) {
            ItemOpener
                    .showResultAlert((Activity) context, param.statusInfo.message, param.statusInfo);
        }

        // Runs on every path, including after the failure branch has already dismissed the dialog.
        progressDialog.dismiss();

        super.onPostExecute(param);
    }
}
