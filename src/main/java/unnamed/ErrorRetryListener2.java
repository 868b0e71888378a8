/*
 * Retry button of the person detail error dialog: it starts the detail view's load runnable on a
 * new thread and shows the view's loading dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.PersonDetailPageView;

final class ErrorRetryListener2 implements DialogInterface.OnClickListener {
    private PersonDetailErrorTask errorTask;

    ErrorRetryListener2( PersonDetailErrorTask errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        (new Thread(PersonDetailPageView.getLoadRunnable(errorTask.loadTask.detailView))).start();
        PersonDetailPageView.getLoadingDialog(errorTask.loadTask.detailView).show();
    }
}
