/*
 * Close button of the person detail error dialog: it finishes the activity hosting the detail
 * view, leaving the page instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.PersonDetailPageView;

final class ErrorCloseListener2 implements DialogInterface.OnClickListener {
    private PersonDetailErrorTask errorTask;

    ErrorCloseListener2(PersonDetailErrorTask errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(errorTask.loadTask.detailView).finish();
    }
}
