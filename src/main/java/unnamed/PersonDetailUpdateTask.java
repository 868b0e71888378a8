/*
 * Shows a failed status from the person detail load by calling the detail view's showStatus with
 * the view's activity. PersonDetailLoadTask posts it to the view's handler.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.PersonDetailPageView;

final class PersonDetailUpdateTask implements Runnable {
    private PersonDetailLoadTask loadTask;
    private StatusInfo result;

    PersonDetailUpdateTask(PersonDetailLoadTask loadTask, StatusInfo result) {
        this.loadTask = loadTask;
        this.result = result;
    }

    @Override
    public final void run() {
        this.loadTask.detailView.showStatus(PersonDetailPageView.getActivity(this.loadTask.detailView), this.result);
    }
}
