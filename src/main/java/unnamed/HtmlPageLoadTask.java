/*
 * Loads a detail page described by actionItem in the background and shows it either in a new
 * BaseActivity or as an embedded view. displayType steers both steps: loadHtmlPage picks the
 * request arguments from it and onPostExecute picks the view class from it, so a new type has to
 * be handled in both switches. The spinner is shown in the constructor and dismissed in
 * onPostExecute whatever the outcome. htmlPageInfo carries the result from the worker thread to
 * the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.LayoutRelative;
import www.ml43jianfei.client1088793.view.CommodityDetailPageView;
import www.ml43jianfei.client1088793.view.ContentShowView;
import www.ml43jianfei.client1088793.view.PersonDetailPageView;
import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

public final class HtmlPageLoadTask extends AsyncTask {

    private ActionItem actionItem; // 动作参数
    private ActionSet htmlPageInfo; // html详情页返回结果
    private ProgressDialog progressDialog; // loading条
    private Context context; // 上下文对象
    private Intent intent; // 意图对象
    private int launchMode; // 启动模式 0：startActivity 1：startActivityForResult ＜0:直接在本页面显示view
    private InnerItem innerItem; // 打开的目标对象的父对象的信息
    private LayoutRelative container;// 本页面中view的容器
    private RelativeLayout.LayoutParams layoutParams; // 布局参数
    /**
     * Appended directly to actionItem.actionParam when the request is built, so it must already be
     * in the form the server expects; a null value is appended as the text "null".
     */
    private String pageParam; // 页码

    /**
     * 构造方法
     *
     * @param context
     *            上下文对象
     * @param actionItem
     *            动作参数
     * @param pageParam 页码
     * @param launchMode
     *            启动目标对象时打开模式
     * @param innerItem
     *            父对象的activity信息
     * @param container
     *            本页面中view的容器
     * @param layoutParams
     *            布局参数
     */
    public HtmlPageLoadTask(Context context, ActionItem actionItem, String pageParam, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.pageParam = pageParam;// 页码
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Runs on a worker thread and ignores params; everything it needs comes from fields set in
        // the constructor.
        return this.loadHtmlPage();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The result is null when loadHtmlPage threw, and then nothing is shown beyond dismissing
        // the dialog.
        htmlPageInfo = ((ActionSet) result);
        if ((htmlPageInfo != null) && (htmlPageInfo.statusInfo.success)) {
            if (launchMode >= 0) {
                this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("HtmlPageInfo", htmlPageInfo);
                this.intent.putExtra("ActionItem", this.actionItem);
                this.intent.putExtra("ZID", this.actionItem.zoneId);
                this.intent.putExtra("ActionID", this.actionItem.actionId);
                this.intent.putExtra("SourceID", this.actionItem.sourceId);
                this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                this.intent.putExtra("InnerItem", this.innerItem);
                if (!(this.actionItem.keepInHistory)) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                // Mode 1 needs context to be an Activity for startActivityForResult; any
                // launchMode above 1 builds the intent but starts nothing.
                if (this.launchMode == 0) {
                    this.context.startActivity(this.intent);
                } else if (this.launchMode == 1) {
                    ((Activity) this.context).startActivityForResult(this.intent,60234);
                }
            } else {
                // Embedded display: 2 gives CommodityDetailPageView, 3 WeiboDetailPageView, 301
                // PersonDetailPageView, and 0 or any other value ContentShowView. Each branch
                // casts context to BaseActivity.
                switch (actionItem.displayType) {
                    case 2:
                        CommodityDetailPageView commodityDetailPageView = new CommodityDetailPageView(this.context);
                        commodityDetailPageView.setLayoutParams(this.layoutParams);
                        commodityDetailPageView.init((BaseActivity) this.context,actionItem, htmlPageInfo);
                        container.addView(commodityDetailPageView);
                        break;
                    case 3:
                        WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(this.context);
                        weiboDetailPageView.setLayoutParams(this.layoutParams);
                        weiboDetailPageView.init((BaseActivity) this.context,actionItem, htmlPageInfo);
                        container.addView(weiboDetailPageView);
                        break;
                    case 301 :
                        PersonDetailPageView personDetailPageView= new PersonDetailPageView(this.context);
                        personDetailPageView.setLayoutParams(this.layoutParams);
                        personDetailPageView.init((BaseActivity) this.context,actionItem, htmlPageInfo);
                        container.addView(personDetailPageView);
                        break;
                    case 0:
                    default:
                        ContentShowView contentShowView = new ContentShowView(this.context);
                        contentShowView.setLayoutParams(this.layoutParams);
                        contentShowView.init((BaseActivity) this.context,actionItem, htmlPageInfo);
                        container.addView(contentShowView);
                        break;
                }
            }
        } else if (htmlPageInfo!=null){
            ItemOpener.showResultAlert((Activity) context,htmlPageInfo.statusInfo.message,htmlPageInfo.statusInfo);
        }
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    private ActionSet loadHtmlPage() {
        try {
            // Types 2, 3 and 301 send the same fixed request: an empty sourceId, viewType 0, width
            // 200 and a final true. Every other type goes through the measured default branch.
            switch (actionItem.displayType) {
                case 2:
                    htmlPageInfo = AddressApi.getHtmlPageInfo(this.context, actionItem.zoneId, actionItem.actionId, "", actionItem.actionParam+pageParam, 1, 0, "", "", 200, actionItem, true);
                    break;
                case 3:
                case 301:
                    htmlPageInfo = AddressApi.getHtmlPageInfo(this.context, actionItem.zoneId, actionItem.actionId, "", actionItem.actionParam+ pageParam, 1, 0, "", "", 200, actionItem, true);
                    break;
                default:
                    // The display is measured so that the request carries the real screen width.
                    DisplayMetrics dm = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // The width has a fixed 40 pixels taken off, so a 720-pixel-wide display sends
                    // 680. Only a display exactly 40 pixels wide yields 0 and falls back to 280.
                    int screenWidth = dm.widthPixels - 40;
                    if (screenWidth == 0) {
                        screenWidth = 280;
                    }
                    // The "NoOptimize" int from the private "htmlshow" preferences becomes
                    // viewType, and it is 0 when nothing was ever stored.
                    SharedPreferences htmlshowCache = context.getSharedPreferences("htmlshow", Activity.MODE_PRIVATE);
                    int viewType = htmlshowCache.getInt("NoOptimize", 0);
                    // Unlike the fixed cases, this call sends actionItem.sourceId and a final
                    // false.
                    htmlPageInfo = AddressApi.getHtmlPageInfo(this.context, actionItem.zoneId, actionItem.actionId,
                            actionItem.sourceId, actionItem.actionParam+pageParam, 1, viewType, "", "", screenWidth, actionItem, false);
                    break;
            }
        } catch (Exception e) {
            // The exception leaves htmlPageInfo null for a fresh task, and the dialog is dismissed
            // here as well as in onPostExecute.
            e.printStackTrace();
            this.progressDialog.dismiss();
            ItemOpener.showResultAlert((Activity)this.context,e.getMessage(),null);
        }
        return htmlPageInfo;
    }
}
