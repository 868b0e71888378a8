/*
 * Fetches a list page and either hands it to a new BaseActivity or embeds one of several list
 * views chosen by actionItem.displayType. The constructor shows a spinner, loadList runs on the
 * worker thread via doInBackground, and onPostExecute on the UI thread checks the response, opens
 * or embeds it, and dismisses the spinner. listInfo is the shared slot that carries the response
 * between the two threads.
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
import www.ml43jianfei.client1088793.view.CListFullView;
import www.ml43jianfei.client1088793.view.CListGalleryView;
import www.ml43jianfei.client1088793.view.CListGridImgTxtView;
import www.ml43jianfei.client1088793.view.CListGridView;
import www.ml43jianfei.client1088793.view.CListMapView;
import www.ml43jianfei.client1088793.view.CListView;
import www.ml43jianfei.client1088793.view.CShakeView;

public final class ListLoadTask extends AsyncTask {
    private ActionItem actionItem; // 动作参数
    private ListInfo listInfo; // 列表页返回结果
    private ProgressDialog progressDialog; // loading条
    private Context context; // 上下文对象
    private Intent intent; // 意图对象
    private int launchMode; // 启动模式 0：startActivity 1：startActivityForResult ＜0:直接在本页面显示view
    private InnerItem innerItem; // 打开的目标对象的父对象的信息
    private LayoutRelative container;// 本页面中view的容器
    private RelativeLayout.LayoutParams layoutParams; // 布局参数
    /**
     * Passed straight to AddressApi.getListInfo along with actionItem; unlike the other page
     * loaders, it is not joined onto actionParam here.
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
    public ListLoadTask(Context context, ActionItem actionItem,String pageParam, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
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
        return this.loadList();
    }

    @Override
    protected final void onPostExecute(Object arg0) {
        // arg0 is null when loadList threw, and then the alert branch below is skipped too.
        listInfo = ((ListInfo) arg0);
        // Success here also needs listItems or fullSections to be non-empty, so both lists must be
        // non-null. A successful but empty response opens nothing and shows the status message.
        if ((listInfo != null) && (listInfo.statusInfo.success) && (listInfo.listItems.size() > 0 || listInfo.fullSections.size() > 0)) {
            // A non-negative launchMode goes through an Intent that carries the whole ListInfo and
            // actionItem, plus copies of its single fields as extras for the target activity to
            // read.
            if (launchMode >= 0) {
                this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("ListInfo", listInfo);
                this.intent.putExtra("ActionItem", actionItem);
                this.intent.putExtra("ZID", actionItem.zoneId);
                this.intent.putExtra("ActionID", actionItem.actionId);
                this.intent.putExtra("SourceID", actionItem.sourceId);
                this.intent.putExtra("ActionParam", actionItem.actionParam);
                this.intent.putExtra("InnerItem", innerItem);
                if (!(actionItem.keepInHistory)) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                // Only 0 and 1 start anything; 0 works from any Context, while 1 requires an
                // Activity and uses request code 60234.
                if (this.launchMode == 0) {
                    this.context.startActivity(this.intent);
                } else if (this.launchMode == 1) {
                    ((Activity) this.context).startActivityForResult(this.intent,60234);
                }
            } else {
                // Embedded display: every branch casts context to BaseActivity, so a caller that
                // embeds must pass one.
                switch (actionItem.displayType) {
                    case 1:
                        CListGridView listGridView = new CListGridView(this.context);
                        listGridView.setLayoutParams(this.layoutParams);
                        listGridView.init((BaseActivity) this.context,actionItem, listInfo);
                        container.addView(listGridView);
                        break;
                    case 2:

                        CListGalleryView galleryView = new CListGalleryView(this.context);
                        galleryView.setLayoutParams(this.layoutParams);
                        galleryView.init((BaseActivity) this.context,actionItem, listInfo);
                        container.addView(galleryView);
                        break;
                    case 3:

                        CListGridImgTxtView listNView = new CListGridImgTxtView(this.context);
                        listNView.setLayoutParams(this.layoutParams);
                        listNView.init((BaseActivity) this.context,actionItem, listInfo);
                        container.addView(listNView);
                        break;
                    case 4:

                        CListFullView view = new CListFullView(this.context);
                        view.setLayoutParams(this.layoutParams);
                        view.init((BaseActivity) this.context,actionItem, listInfo);
                        container.addView(view);
                        break;
                    case 5:
                    case 6:
                        CListView listView = new CListView(this.context);
                        listView.setLayoutParams(this.layoutParams);
                        listView.init((BaseActivity) this.context,actionItem, listInfo);
                        container.addView(listView);
                        break;
                    // Type 10 shows a map only when the string resource showMap is exactly "1".
                    // Any other value gets the plain CListView, as the default does, so showMap
                    // "0" with displayType 10 renders a CListView.
                    case 10:
                        if (context.getString(R.string.showMap).equals("1")) {
                            CListMapView mapView = new CListMapView(this.context);
                            mapView.setLayoutParams(this.layoutParams);
                            BaseActivity activity = (BaseActivity) this.context;
                            // CListMapView is given only the activity and listInfo, not
                            // actionItem.
                            mapView.init(activity, listInfo);
                            container.addView(mapView);
                        } else {
                            CListView listView2 = new CListView(this.context);
                            listView2.setLayoutParams(this.layoutParams);
                            listView2.init((BaseActivity) this.context,actionItem, listInfo);
                            container.addView(listView2);
                        }
                        break;
                    // Types 11, 12, 18 and 19 share CShakeView, whose init takes actionItem but
                    // not listInfo, although the non-empty list check above still applies to them.
                    case 11:
                    case 12:
                    case 18:
                    case 19:
                        CShakeView shakeView = new CShakeView(this.context);
                        shakeView.setLayoutParams(this.layoutParams);
                        BaseActivity activity = (BaseActivity) this.context;
                        shakeView.init(activity, actionItem);
                        container.addView(shakeView);
                        break;

                    // Any type not listed, including 0, falls back to CListView, the same as 5 and
                    // 6.
                    default:
                        CListView listView2 = new CListView(this.context);
                        listView2.setLayoutParams(this.layoutParams);
                        listView2.init((BaseActivity) this.context,actionItem, listInfo);
                        container.addView(listView2);
                        break;
                }
            }
        } else if (listInfo!=null){
            // The alert casts context to Activity.
            ItemOpener.showResultAlert((Activity) context,listInfo.statusInfo.message,listInfo.statusInfo);
        }
        progressDialog.dismiss();
        super.onPostExecute(arg0);
    }

    private ListInfo loadList() {
        try {
            // The fixed arguments 1, 0 and false are passed along with pageParam. An exception
            // leaves listInfo null for a fresh task.
            listInfo = AddressApi.getListInfo(this.context, actionItem,pageParam,1, 0,false);
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
            ItemOpener.showResultAlert((Activity)this.context,e.getMessage(),null);
        }
        return listInfo;
    }
}
