/*
 * Shows the message of an exception thrown during a login attempt as a long toast on the login
 * screen.
 */
package unnamed;

import android.widget.Toast;

final class LoginErrorRunnable implements Runnable {

    private LoginRunnable task;

    private Exception error;

    LoginErrorRunnable(LoginRunnable task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        Toast.makeText(task.listener.view.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }

}
