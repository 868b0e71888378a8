/*
 * Retry button of the load-error dialog. It starts the page's retry task on a fresh thread and
 * shows the progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

final class RetryListener2 implements DialogInterface.OnClickListener {
    private ErrorDialogTask3 task;

    RetryListener2(ErrorDialogTask3 task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        (new Thread(WeiboDetailPageView.getRetryTask(this.task.loader.page))).start();
        // Shown after the thread starts, so the worker may already be running.
        WeiboDetailPageView.getProgressDialog(this.task.loader.page).show();
    }
}
