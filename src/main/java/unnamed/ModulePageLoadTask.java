/*
 * Requests a custom module page for actionItem.modulePageId and shows it in a new BaseActivity or
 * embeds a ModulePageView in container. The constructor shows the spinner before execute,
 * loadModulePage runs on the worker thread, and onPostExecute on the UI thread decides between
 * launching, embedding or alerting, then dismisses the spinner. modulePageInfo holds the response
 * between the two steps.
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
import www.ml43jianfei.client1088793.view.ModulePageView;

public final class ModulePageLoadTask extends AsyncTask {
    private PageContent modulePageInfo; // 自定义页面返回结果
    private ActionItem actionItem; // 动作参数
    private ProgressDialog progressDialog; // loading条
    private Context context; // 上下文对象
    private Intent intent; // 意图对象
    private int launchMode; // 启动模式 0：startActivity 1：startActivityForResult ＜0:直接在本页面显示view
    private InnerItem innerItem; // 打开的目标对象的父对象的信息
    private LayoutRelative container;// 本页面中view的容器
    private RelativeLayout.LayoutParams layoutParams; // 布局参数
    /**
     * Concatenated onto actionItem.actionParam with no separator, so it must carry its own
     * formatting.
     */
    private String pageParam;// 页码

    /**
     * 构造方法
     *
     * @param context
     *            上下文对象
     * @param actionItem
     *            动作参数
     * @param pageParam
     *            页码
     * @param launchMode
     *            启动目标对象时打开模式
     * @param innerItem
     *            父对象的activity信息
     * @param container
     *            本页面中view的容器
     * @param layoutParams
     *            布局参数
     */
    public ModulePageLoadTask(Context context, ActionItem actionItem,String pageParam, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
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
        return this.loadModulePage();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The result is null after a failed request, and then only the dialog is dismissed.
        modulePageInfo = ((PageContent) result);
        if ((modulePageInfo != null) && (modulePageInfo.statusInfo.success)) {
            // Any launchMode of 0 or more builds the intent. The "ModulePage" extra carries the
            // whole response and the others copy actionItem fields.
            if (launchMode >= 0) {
                this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("ModulePage", modulePageInfo);
                this.intent.putExtra("ActionItem", actionItem);
                this.intent.putExtra("ZID", actionItem.zoneId);
                this.intent.putExtra("ActionID", actionItem.actionId);
                this.intent.putExtra("SourceID", actionItem.sourceId);
                this.intent.putExtra("ActionParam", actionItem.actionParam);
                this.intent.putExtra("InnerItem", innerItem);
                // NO_HISTORY keeps the opened page off the back stack when the action says not to
                // keep it.
                if (!(actionItem.keepInHistory)) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                if (this.launchMode == 0) {
                    this.context.startActivity(this.intent);
                } else if (this.launchMode == 1) {
                    ((Activity) this.context).startActivityForResult(this.intent,60234);
                }
            } else {
                // context must be a BaseActivity on this path, since init receives it cast.
                ModulePageView modulePageView = new ModulePageView(this.context);
                modulePageView.setLayoutParams(this.layoutParams);
                modulePageView.init((BaseActivity) this.context,actionItem, modulePageInfo);
                container.addView(modulePageView);
            }
        } else if (modulePageInfo!=null){
            ItemOpener.showResultAlert((Activity) context,modulePageInfo.statusInfo.message,modulePageInfo.statusInfo);
        }
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    private PageContent loadModulePage() {
        try {
            // Sends modulePageId and actionParam + pageParam. An exception leaves modulePageInfo
            // unchanged, which is null for a fresh task.
            modulePageInfo = AddressApi.getModulePage(this.context, actionItem.modulePageId,actionItem.actionParam + pageParam);
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
            ItemOpener.showResultAlert((Activity)this.context,e.getMessage(),null);
        }
        return modulePageInfo;
    }

}
