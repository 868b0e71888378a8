/*
 * Builds the login screen. It inflates the login layout and wires the login button to a
 * LoginClickListener that holds both input fields, then sets the screen title to the user-login
 * text.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.ml43jianfei.client1088793.LoginActivity;
import www.ml43jianfei.client1088793.R;

/**
 * 新建登陆界面
 */
final public class LoginView extends RelativeLayout {

    /**
     * 登陆页面实例
     */
    final LoginActivity activity;

    /**
     * 构造函数
     * 
     * @param activity
     *            登陆页面实例
     * @param context
     *            上下文
     */
    public LoginView(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.login, this);

        EditText username = (EditText) findViewById(R.id.username); // 登陆用户名输入文本框
        EditText password = (EditText) findViewById(R.id.password); // 登陆密码输入文本框
        TextView loginbutton = (TextView) findViewById(R.id.login); // 登陆按钮
        // The listener keeps this view, and LoginRunnable and the toast runnables later reach the
        // activity through its activity field.
        loginbutton.setOnClickListener(new LoginClickListener(this, activity, username, password));
        this.activity.setTitleAndList(getResources().getString(R.string.userlogin), null);
    }

}
