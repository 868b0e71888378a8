/*
 * Fetches one shop item's details by numeric id and then opens them in a new BaseActivity or
 * embeds a WeShopDetailPageView. The constructor shows a spinner, loadWeShopItem builds the
 * request URL and turns the JSON into a ProductInfo2 on the worker thread, and onPostExecute picks
 * launch, embed, alert or toast on the UI thread. Unlike the other loaders, a null result also
 * gives the user feedback.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;
import android.widget.Toast;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.LayoutRelative;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class WeShopItemLoadTask extends AsyncTask {
    private ProductInfo2 weShopItemInfo; // 微店商品详情页返回情况
    private ActionItem actionItem; // 动作参数
    private ProgressDialog progressDialog; // loading条
    private Context context; // 上下文对象
    private Intent intent; // 意图对象
    /**
     * Only 0 and 1 start an activity; a higher value builds the intent and starts nothing.
     */
    private int launchMode; // 启动模式 0：startActivity 1：startActivityForResult ＜0:直接在本页面显示view
    private InnerItem innerItem; // 打开的目标对象的父对象的信息
    private LayoutRelative container;// 本页面中view的容器
    private RelativeLayout.LayoutParams layoutParams; // 布局参数

    /**
     *
     * @param context
     *            上下文对象
     * @param actionItem
     *            动作参数
     * @param launchMode
     *            启动目标对象时打开模式
     * @param innerItem
     *            父对象的activity信息
     * @param container
     *            本页面中view的容器
     * @param layoutParams
     *            布局参数
     */
    public WeShopItemLoadTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.loadWeShopItem();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // weShopItemInfo is null here whenever loadWeShopItem caught an exception.
        weShopItemInfo = ((ProductInfo2) result);
        if ((weShopItemInfo != null) && (weShopItemInfo.statusInfo.success)) {
            if (launchMode >= 0) {
                this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("WeShopItemInfo", weShopItemInfo);
                this.intent.putExtra("ActionItem", actionItem);
                this.intent.putExtra("ZID", actionItem.zoneId);
                this.intent.putExtra("ActionID", actionItem.actionId);
                this.intent.putExtra("SourceID", actionItem.sourceId);
                this.intent.putExtra("ActionParam", actionItem.actionParam);
                this.intent.putExtra("InnerItem", innerItem);
                if (!(actionItem.keepInHistory)) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                if (this.launchMode == 0) {
                    this.context.startActivity(this.intent);
                } else if (this.launchMode == 1) {
                    ((Activity) this.context).startActivityForResult(this.intent,60234);
                }
            } else {
                WeShopDetailPageView weShopDetailPageView = new WeShopDetailPageView(this.context);
                weShopDetailPageView.setLayoutParams(this.layoutParams);
                // This view is filled through setData, with the context cast to BaseActivity.
                weShopDetailPageView.setData((BaseActivity) this.context,actionItem, weShopItemInfo);
                container.addView(weShopDetailPageView);
            }
        } else if (weShopItemInfo!=null){
            // A null result gets a short toast below instead of the result alert.
            ItemOpener.showResultAlert((Activity) context,weShopItemInfo.statusInfo.message,weShopItemInfo.statusInfo);
        } else {
            // A fixed short toast; Toast works with any Context, unlike the alert above.
            Toast.makeText(this.context, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    private ProductInfo2 loadWeShopItem() {
        try {
            // sourceId must be a decimal long, so "12345" gives itemId 12345, while "abc" or null
            // throws, ends in the catch and leads to the toast.
            long itemId = Long.parseLong(this.actionItem.sourceId);
            // The item id goes into the query right after "?", and the common parameters are
            // appended directly after it.
            String httpUrl = AppConfig.getServerUrl(context,"") + "/weshop/item/WsItemDetails." + AppConfig.pageExtension + "?itemId=" + itemId
                    + AppConfig.getCommonParams(context);
            // The request and the ProductInfo2 construction both run on the worker thread, and an
            // exception from either lands in the same catch.
            ApiJson itemJson = NetClient.loadJson(this.context, httpUrl, 0, true, false);
            weShopItemInfo = new ProductInfo2(itemJson);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure here closes the dialog; onPostExecute then shows a toast for the null
            // result.
            progressDialog.dismiss();
        }
        return weShopItemInfo;
    }
}
