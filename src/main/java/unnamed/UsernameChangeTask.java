/*
 * Renames the user on a background thread. It posts the password and the new name, URL-encoded
 * with the login parameters, to UserNameEdit, parses a LoginResult and toasts the server's message
 * through the activity's handler. On success it stores the returned login string and the new name,
 * then closes the screen; any exception becomes an error toast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URLEncoder;

import www.ml43jianfei.client1088793.ChangeUsernameActivity;

/* 处理用户姓名修改工作的线程 */
final class UsernameChangeTask implements Runnable {

    final UsernameSubmitListener listener;

    UsernameChangeTask(UsernameSubmitListener listener) {
        super();
        this.listener = listener;
    }

    public final void run() {
        String password, newname;
        try {
            password = listener.pwdField.getText().toString();
            newname = listener.nameField.getText().toString();

            // 向服务器发送修改用户名请求 (posted, so that the password stays out of the URL)
            String addr, form;
            ChangeUsernameActivity app = listener.view.activity;
            addr = AppConfig.getServerUrl(app, "")
                    + "/passport/UserNameEdit." + AppConfig.pageExtension;
            form = "PassWord=" + URLEncoder.encode(password)
                    + "&NewUserName=" + URLEncoder.encode(newname)
                    + AppConfig.getLoginParams(app);

            // 解析接收数据
            LoginResult response = new LoginResult(NetClient.fetchJson(app, addr, form, 0, false));

            // 向用户提示操作结果
            String result = response.statusInfo.message;
            // The toast is posted because this runs on a background thread, and it shows for both
            // success and failure.
            ChangeUsernameActivity.getHandler(listener.view.activity).post(new UsernameToastRunnable(this, result));

            // 刷新本地登录信息
            if (response.statusInfo.success) {
                // The new login string from the reply replaces both the in-memory token and the
                // saved loginstr.
                AppConfig.token = response.loginString;
                SharedPreferences sp = listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("loginstr", response.loginString);
                editor.putString("username", newname);
                editor.commit();
                listener.view.activity.finish();
            }

        } catch (Exception e) {
            ChangeUsernameActivity.getHandler(listener.view.activity).post(new UsernameErrorRunnable(this, e));
        }
    }
}
