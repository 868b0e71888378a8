/*
 * Makes one login attempt off the UI thread. It posts the encoded credentials plus the common
 * parameters to the server's UserLogin page and wraps the JSON reply in a LoginResult. On success
 * it stores the login string as the global token and in the "login" preferences, then closes the
 * login screen with RESULT_OK. A rejection or an exception is reported by posting
 * LoginResultRunnable or LoginErrorRunnable to the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.net.URLEncoder;

import www.ml43jianfei.client1088793.LoginActivity;

/**
 * 新建登陆后台任务
 */
final class LoginRunnable implements Runnable {

    /**
     * 登陆按钮响应事件
     */
    final LoginClickListener listener;

    /**
     * 用户名
     */
    private String username;

    /**
     * 密码
     */
    private String password;

    /**
     * 构造函数
     * 
     * @param listener 登陆按钮响应事件
     * @param username 用户名
     * @param password 密码
     */
    LoginRunnable(LoginClickListener listener, String username, String password) {
        this.listener = listener;
        this.username = username;
        this.password = password;
    }

    public final void run() {
        try {
            // Both credentials are URL-encoded, so characters such as & or = cannot split the
            // form, which is posted so that the password stays out of the URL.
            String loginurl = AppConfig.getServerUrl(listener.view.activity, "") + "/passport/UserLogin." + AppConfig.pageExtension;
            String form = "u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password)
                    + AppConfig.getCommonParams(listener.view.activity);
            LoginResult rr = new LoginResult(NetClient.fetchJson(listener.view.activity, loginurl, form, 0, false));
            if (rr.statusInfo.success) {
                AppConfig.token = rr.loginString;
                SharedPreferences.Editor editor = listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", rr.loginString);
                editor.putString("username", username);
                // The password is stored as an empty string, so only the username and the login
                // string are kept.
                editor.putString("password", "");
                editor.commit();
                listener.view.activity.setResult(Activity.RESULT_OK);
                listener.view.activity.finish();
            } else {
                LoginActivity.getHandler(listener.view.activity).post(new LoginResultRunnable(this, rr));
            }
        } catch (Exception e) {
            // Any failure, including network, parsing or encoding errors, ends up here rather than
            // escaping the thread.
            LoginActivity.getHandler(listener.view.activity).post(new LoginErrorRunnable(this, e));
        }
    }

}
