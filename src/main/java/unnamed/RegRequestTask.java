/*
 * Posts the name, the password and any non-empty phone and email to the server's UserReg page. On
 * a successful status it stores the returned login string as the app token and in the private
 * login preferences, then closes the registration activity with RESULT_OK. Any exception, from the
 * request or the parsing, is printed and the screen stays open.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.net.URLEncoder;

import www.ml43jianfei.client1088793.RegActivity;

final class RegRequestTask implements Runnable {
    private RegSubmitListener listener;
    private String name;
    private String password;
    private String phone;
    private String email;

    RegRequestTask(RegSubmitListener listener, String name, String password, String phone, String email) {
        this.listener = listener;
        this.name = name;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public final void run() {
        try {
            RegActivity activity = listener.layout.activity;

            // Name and password are URL-encoded and posted, so that the password stays out of the
            // URL. The one-argument URLEncoder.encode uses the platform default charset.
            String url = AppConfig.getServerUrl(activity, "") + "/passport/UserReg." + AppConfig.pageExtension;
            String form = "UserName=" + URLEncoder.encode(name) + "&PassWord=" + URLEncoder.encode(password) + AppConfig.getCommonParams(activity);

            // Phone and email are optional. Empty values are left out of the form entirely.
            if (phone != null && !phone.equals("")) {
                form = form + "&UserPhone=" + URLEncoder.encode(phone);
            }

            if (email != null && !email.equals("")) {
                form = form + "&UserEmail=" + URLEncoder.encode(email);
            }

            // The JSON reply is wrapped in a LoginResult, and only its success flag and
            // loginString are used here.
            LoginResult result = new LoginResult(NetClient.fetchJson(activity, url, form, 0, false));

            if (result.statusInfo.success) {
                AppConfig.token = result.loginString;
                /**
                 * 保存登录信息到本地存储
                 */
                SharedPreferences.Editor editor = listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", result.loginString);
                editor.putString("username", name);
                // Only the login string and user name are kept, and the password key is written as
                // an empty string.
                editor.putString("password", "");
                // commit writes synchronously and returns. This task runs on its own thread, which
                // RegSubmitListener starts.
                editor.commit();
                // setResult comes before finish so the caller receives RESULT_OK.
                listener.layout.activity.setResult(Activity.RESULT_OK);
                listener.layout.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
