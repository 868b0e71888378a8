/*
 * Changes the password on a background thread. It reads both fields, posts them URL-encoded with
 * the login parameters to UserPswEdit, and sends the server's message to the UI thread as a toast
 * through the activity's handler. On success it clears the saved password and closes the screen;
 * any exception becomes an error toast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URLEncoder;

import www.ml43jianfei.client1088793.ChangePasswordActivity;

/* 处理密码修改工作的线程 */
final class PasswordChangeTask implements Runnable {

    final PasswordSubmitListener listener;

    PasswordChangeTask(PasswordSubmitListener listener) {
        super();
        this.listener = listener;
    }

    public final void run() {
        try {
            String oldpassword, newpassword;
            oldpassword = listener.oldPwdField.getText().toString();
            newpassword = listener.newPwdField.getText().toString();

            // 向服务器发送修改密码请求 (posted, so that the passwords stay out of the URL)
            String addr, form;
            ChangePasswordActivity app = listener.view.activity;
            addr = AppConfig.getServerUrl(app, "") + "/passport/UserPswEdit."
                    + AppConfig.pageExtension;
            // URLEncoder escapes characters such as & and =, so a password cannot split the form
            // into extra fields.
            form = "OldPassWord="
                    + URLEncoder.encode(oldpassword) + "&NewPassWord="
                    + URLEncoder.encode(newpassword)
                    + AppConfig.getLoginParams(app);

            // 解析接收数据
            PasswordApiResponse response = new PasswordApiResponse(
                    NetClient.fetchJson(app, addr, form, 0, false));

            // 向用户提示操作结果
            String result = response.statusInfo.message;
            // UI work is posted because this runs on a background thread; the message toast
            // appears for both success and failure.
            ChangePasswordActivity.getHandler(listener.view.activity).post(new PasswordToastRunnable(this, result));


            if (response.statusInfo.success) // 修改成功后清除本地保存的密码
            {
                SharedPreferences sp = listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                editor.putString("password", "");
                editor.commit();
                listener.view.activity.finish();

            }
        } catch (Exception e) {
            ChangePasswordActivity.getHandler(listener.view.activity).post(new PasswordErrorRunnable(this, e));
        }

    }
}
