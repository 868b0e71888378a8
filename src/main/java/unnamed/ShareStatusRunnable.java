/*
 * Runs on the share activity's handler when the server reports a failed share and shows the status
 * message stored with the activity's share request.
 */
package unnamed;

import www.ml43jianfei.client1088793.ShareActivity;

final class ShareStatusRunnable implements Runnable {
    private ShareTask task;

    ShareStatusRunnable(ShareTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(task.listener.activity, task.listener.activity, ShareActivity.getShareRequest(task.listener.activity).status.message);
    }
}
