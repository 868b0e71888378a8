/*
 * Checks the current login with the server in the background and, on success, copies the user's
 * flags into static MyApplication fields and chains a CartCountTask. Unlike the page loaders it
 * shows no progress dialog; handler and statusView are only handed on to CartCountTask.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import www.ml43jianfei.client1088793.MyApplication;

public final class LoginCheckTask extends AsyncTask {

    private Context context; // 上下文对象
    private UserInfo loginResult; // 登录对象信息

    private TextView statusView; // 文本控件
    private Handler handler;

    /**
     * 构造方法
     *
     * @param context
     *            上下文对象
     */
    public LoginCheckTask(Context context, Handler hander, TextView loginStatusView) {
        this.context = context;
        this.handler = hander;
        this.statusView = loginStatusView;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.checkLogin();
    }

    @Override
    protected final void onPostExecute(Object result) {
        loginResult = ((UserInfo) result);
        // result is the same object as loginResult. A null result from a failed request does
        // nothing at all.
        if ((result != null) && (loginResult.statusInfo.success)) {
            MyApplication.isWeshopUser = loginResult.isWeshopUser;
            MyApplication.snsLoginWeibo = loginResult.snsLoginWeibo;
            MyApplication.snsLoginQqt = loginResult.snsLoginQqt;

            // Started from the UI thread after the three flags are set, so the cart count is
            // fetched only after a successful check.
            new CartCountTask(context,handler,statusView).execute();
        } else if (loginResult != null) {
            ItemOpener.showResultAlert((Activity) context,loginResult.statusInfo.message,loginResult.statusInfo);
        }
        super.onPostExecute(result);
    }

    private UserInfo checkLogin() {
        try {
            // The URL is the server base, then the check path with AppConfig.pageExtension, then
            // "?" and the common parameters.
            String httpUrl = AppConfig.getServerUrl(context,"") + "/weshop/login/WsUserLoginCheck." + AppConfig.pageExtension
                    + "?" + AppConfig.getCommonParams(context);
            ApiJson loginJson = NetClient.loadJson(context, httpUrl, 0, true, false);
            loginResult = new UserInfo(loginJson);
        } catch (Exception e) {
            e.printStackTrace();
            ItemOpener.showResultAlert((Activity)this.context,e.getMessage(),null);
        }
        return loginResult;
    }
}
