/*
 * UsernameChangeTask posts this to the activity's handler; it shows the server's message as a long
 * toast, using the activity reached through the task.
 */
package unnamed;

import android.widget.Toast;

/* 显示提示信息 */
final class UsernameToastRunnable implements Runnable {

    private UsernameChangeTask task;

    private String message;

    UsernameToastRunnable(UsernameChangeTask paramTask, String msg) {
        task = paramTask;
        message = msg;
    }

    public final void run() {
        Toast.makeText(task.listener.view.activity, message, Toast.LENGTH_LONG).show();
    }
}
