/*
 * Runs on the share activity's handler after a ShareTask failure and shows the caught exception's
 * message through ShareActivity.showMessage.
 */
package unnamed;

import www.ml43jianfei.client1088793.ShareActivity;

final class ShareErrorRunnable implements Runnable {
    private ShareTask task;
    private Exception error;

    ShareErrorRunnable(ShareTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(task.listener.activity, task.listener.activity, error.getMessage());
    }
}
