/*
 * Builds a login screen with a phone number and a verification code. initView binds the inflated
 * fields and attaches click listeners for sending a code, logging in and two other login options,
 * each given this view. Code outside the class reads the inputs, activity, handler and input
 * method manager through the static accessors. These return null for the widgets and activity
 * until initView runs. showMessage shows a prompt dialog whose close button uses a listener that
 * also receives the view.
 */
package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.LoginClickListener3;
import unnamed.LoginDialogNoopListener;
import unnamed.LoginFirstOptionClickListener;
import unnamed.LoginSecondOptionClickListener;
import unnamed.SendCodeClickListener;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * 客户登录
 */
public class WeShopLoginView extends LinearLayout {

    private BaseActivity activity;
    /**
     * Initialised after the super constructor returns, so getContext() is already set.
     */
    private InputMethodManager inputMethodManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    private EditText phoneInput; // 手机号码
    private EditText codeInput; // 验证码

    private TextView loginButton; // 登录按钮
    private TextView sendCodeButton; //发送验证码
    private RelativeLayout qqLayout; // QQ登录
    private RelativeLayout sinaLayout; // 微博登录
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the view; getMainHandler exposes it.
     */
    private Handler handler = new Handler();

    public WeShopLoginView(Context context) {
        super(context);
        inflate(context, R.layout.shop_login, this);
    }

    /**
     * Call this once after construction; every widget field and the activity are null until then.
     */
    public final void initView(BaseActivity activity) {
        this.activity = activity;

        this.phoneInput = (EditText) this.findViewById(R.id.login_Phonenumber); // 手机号码
        this.codeInput = (EditText) this.findViewById(R.id.login_code); // 验证码
        this.loginButton = (TextView) this.findViewById(R.id.login_Button); // 登录按钮
        this.sendCodeButton = (TextView) this.findViewById(R.id.sendText); // 发送验证码
        this.sinaLayout = (RelativeLayout) this.findViewById(R.id.login_sina); // 微博登录
        this.qqLayout = (RelativeLayout) this.findViewById(R.id.login_qq); // QQ登录

        this.sendCodeButton.setOnClickListener(new SendCodeClickListener(this));

        // 登录
        this.loginButton.setOnClickListener(new LoginClickListener3(this));

        // 微博登录
        this.sinaLayout.setOnClickListener(new LoginFirstOptionClickListener(this));

        // QQ登录
        this.qqLayout.setOnClickListener(new LoginSecondOptionClickListener(this));

        this.activity.setTitleAndList(getResources().getString(R.string.userlogin), null);
    }

    public static EditText getPhoneInput(WeShopLoginView view) {
        return view.phoneInput;
    }

    /**
     * me is used only by the negative button's listener; the dialog is built on the given context,
     * which may differ from the view's.
     */
    public static void showMessage(WeShopLoginView me, Context context, String message) {
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(message)
                .setNegativeButton(R.string.close, new LoginDialogNoopListener(me))
                .show();
    }

    public static BaseActivity getActivity(WeShopLoginView view) {
        return view.activity;
    }

    public static Handler getMainHandler(WeShopLoginView view) {
        return view.handler;
    }

    public static EditText getCodeInput(WeShopLoginView view) {
        return view.codeInput;
    }

    public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
        return view.inputMethodManager;
    }

    public static TextView getSendCodeButton(WeShopLoginView view) {
        return view.sendCodeButton;
    }

}
