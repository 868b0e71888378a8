/*
 * Handles a tap on a share choice by showing a cancelable spinner dialog and running a ShareTask
 * for that position on a new thread. If the choice needs an app that wxApi reports as not
 * installed, it shows the install message instead.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import www.ml43jianfei.client1088793.MyApplication;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActivity activity;

    public ShareItemClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Only types 1 and 2 depend on wxApi. The share goes ahead for any other type, when wxApi
        // is null, or when isWXAppInstalled returns true, so type 3 proceeds in every case.
        if ((((ShareItem) ShareActivity.getShareItems(activity).get(position)).shareType != 1 && ((ShareItem) ShareActivity.getShareItems(activity).get(position)).shareType != 2) || MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled()) {
            
            // A new dialog is stored on the activity on each tap, and ShareTask later dismisses it
            // from there.
            ShareActivity.setProgressDialog(activity, new ProgressDialog(activity));
            ShareActivity.getProgressDialog(activity).setCancelable(true);
            ShareActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
            ShareActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.loadingstring1));
            ShareActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ShareActivity.getProgressDialog(activity).show();
            new Thread(new ShareTask(this, position)).start();
            
        } else {
            ShareActivity.showMessage(activity, activity, activity.getString(R.string.msg_share_installwx));
        }
    }
}
