/*
 * Close button of the load-error dialog; it reaches the detail page through the error task's
 * loader and finishes its activity.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

final class FinishActivityListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask3 task;

    FinishActivityListener(ErrorDialogTask3 task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(this.task.loader.page).finish();
    }
}
