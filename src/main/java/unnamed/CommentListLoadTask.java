/*
 * Fetches a comment list off the UI thread and then either opens it in a new BaseActivity or
 * embeds it in the current screen. The constructor shows a cancelable spinner right away,
 * doInBackground calls loadComments on a worker thread, and onPostExecute on the UI thread reads
 * the result, picks the display path from launchMode and dismisses the spinner. The result is held
 * in commentInfo, which the worker writes and onPostExecute reads back.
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
import www.ml43jianfei.client1088793.view.WeShopCommentListView;

public final class CommentListLoadTask extends AsyncTask {
    private Comment commentInfo; // 评论列表查看页返回结果
    private ActionItem actionItem; // 动作参数
    private ProgressDialog progressDialog; // loading条
    private Context context; // 上下文对象
    private Intent intent; // 意图对象
    /**
     * Values above 1 still build the intent in onPostExecute but start nothing.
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
    public CommentListLoadTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is built and shown in the constructor, so the spinner appears before execute
        // is called and the task must be constructed on a thread that can show dialogs.
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.loadComments();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A failed load leaves commentInfo null, so neither branch below runs and only the dialog
        // is dismissed.
        commentInfo = ((Comment) result);
        if ((commentInfo != null) && (commentInfo.statusInfo.success)) {
            if (launchMode >= 0) {
                this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("Comment", commentInfo);
                this.intent.putExtra("ActionItem", actionItem);
                this.intent.putExtra("ZID", actionItem.zoneId);
                this.intent.putExtra("ActionID", actionItem.actionId);
                this.intent.putExtra("SourceID", actionItem.sourceId);
                this.intent.putExtra("ActionParam", actionItem.actionParam);
                this.intent.putExtra("InnerItem", innerItem);
                // setFlags replaces any flags already on the intent; NO_HISTORY keeps the opened
                // screen off the back stack once the user leaves it.
                if (!(actionItem.keepInHistory)) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                // Mode 0 works from any Context, while mode 1 needs context to be an Activity to
                // call startActivityForResult.
                if (this.launchMode == 0) {
                    this.context.startActivity(this.intent);
                } else if (this.launchMode == 1) {
                    ((Activity) this.context).startActivityForResult(this.intent,60234);
                }
            } else {
                // On the embedding path context must be a BaseActivity, because init receives it
                // cast; the view is added to container with the caller's layoutParams.
                WeShopCommentListView weShopCommentListView = new WeShopCommentListView(this.context);
                weShopCommentListView.setLayoutParams(this.layoutParams);
                weShopCommentListView.init((BaseActivity) this.context,actionItem, commentInfo);
                container.addView(weShopCommentListView);
            }
        } else if (commentInfo!=null){
            // The server reported a failure, so its message is shown with the full statusInfo
            // passed along.
            ItemOpener.showResultAlert((Activity) context,commentInfo.statusInfo.message,commentInfo.statusInfo);
        }
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    private Comment loadComments() {
        try {
            // Sends actionParam with the fixed arguments 1 and 20. Any exception leaves
            // commentInfo at its previous value, which is null for a fresh task.
            commentInfo = AddressApi.getCommentList(this.context, actionItem.actionParam, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            ItemOpener.showResultAlert((Activity)this.context,e.getMessage(),null);
        }
        return commentInfo;

    }
}
