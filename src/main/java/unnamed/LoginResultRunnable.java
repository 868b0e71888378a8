/*
 * Shows the server's status message as a long toast when a login attempt is rejected;
 * LoginRunnable posts it to the login activity's handler.
 */
package unnamed;

import android.widget.Toast;

/**
 * 登陆结果对象
 */
final class LoginResultRunnable implements Runnable {

    /**
     * 登陆后台任务
     */
    private LoginRunnable task;

    /**
     * 返回登陆结果
     */
    private LoginResult result;

    /**
     * 构造函数
     * 
     * @param task 登陆后台任务
     * @param result 登陆结果
     */
    LoginResultRunnable(LoginRunnable task, LoginResult result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        Toast.makeText(task.listener.view.activity, result.statusInfo.message, Toast.LENGTH_LONG).show();
    }

}
