/*
 * Posted to the activity's handler, it shows the exception's message as a long toast, reaching the
 * activity through task.listener.view.activity.
 */
package unnamed;

import android.widget.Toast;

/* 显示错误信息 */
final class PasswordErrorRunnable implements Runnable {

    private Exception error;

    private PasswordChangeTask task;

    PasswordErrorRunnable(PasswordChangeTask paramTask, Exception e) {
        task = paramTask;
        error = e;
    }

    public final void run() {
        Toast.makeText(task.listener.view.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
