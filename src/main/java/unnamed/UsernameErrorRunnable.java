/*
 * Posted to the activity's handler, it shows the exception's message as a long toast, reaching the
 * activity through task.listener.view.activity.
 */
package unnamed;

import android.widget.Toast;

/* 显示错误信息 */
final class UsernameErrorRunnable implements Runnable {

    private UsernameChangeTask task;

    private Exception error;

    UsernameErrorRunnable(UsernameChangeTask paramTask, Exception e) {
        task = paramTask;
        error = e;
    }

    public final void run() {
        Toast.makeText(task.listener.view.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
