/*
 * Login button handler. It trims both fields and, only when neither is empty, starts the login
 * request on a new thread; empty input is ignored with no message.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import www.ml43jianfei.client1088793.LoginActivity;

/**
 * 新建系统登陆页面登陆按钮处理类
 */
final class LoginClickListener implements View.OnClickListener {

    /**
     * 登陆页面
     */
    final LoginView view;

    /**
     * 用户名
     */
    private EditText username;

    /**
     * 密码
     */
    private EditText password;

    /**
     * 构造函数
     * 
     * @param view
     *            登陆页面显示层实例
     * @param activity
     *            登陆页面实例
     * @param username
     *            登陆名输入框实例
     * @param password
     *            密码输入框实例
     */
    LoginClickListener(LoginView view, LoginActivity activity, EditText username, EditText password) {
        this.view = view;
        this.username = username;
        this.password = password;
    }

    public final void onClick(View v) {
        String user = username.getText().toString().trim();
        String pwd = password.getText().toString().trim();
        if (user != null && pwd != null && !user.equals("") && !pwd.equals("")) {
            // LoginRunnable makes a network call, so it runs off the UI thread, and its outcome
            // comes back through the login activity's handler.
            new Thread(new LoginRunnable(this, user, pwd)).start();
        }
    }

}
