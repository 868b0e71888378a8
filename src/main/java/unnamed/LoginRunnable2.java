/*
 * Background login request that reads the phone and code from the login view, calls the phone
 * login endpoint and wraps the JSON reply in UserInfo. Because run executes off the UI thread,
 * every UI follow-up is posted to the login view's main handler. On success it posts
 * LoginSuccessRunnable, on a failed status LoginFailureRunnable, and on any exception a short
 * toast.
 */
package unnamed;

import java.net.URLEncoder;

import android.widget.Toast;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.MyApplication;
import www.ml43jianfei.client1088793.view.WeShopLoginView;

final class LoginRunnable2
  implements Runnable
{
  final LoginClickListener3 clickListener;

  LoginRunnable2(LoginClickListener3 paramLoginClickListener3)
  {
    this.clickListener = paramLoginClickListener3;
  }

  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.clickListener.loginView);
      String phone = WeShopLoginView.getPhoneInput(this.clickListener.loginView).getText().toString();
      String code = WeShopLoginView.getCodeInput(this.clickListener.loginView).getText().toString();
      // Both inputs are URL-encoded as UTF-8 so characters such as & or + cannot break the query;
      // the common parameters follow them.
      String url = AppConfig.getServerUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8") + AppConfig.getCommonParams(localBaseActivity);
      UserInfo localUserInfo = new UserInfo(NetClient.loadJson(localBaseActivity, url, 0, true, false));
      if (localUserInfo.statusInfo.success)
      {
        // The weshop-user flag is stored globally from this worker thread, before the success
        // runnable is posted.
        MyApplication.isWeshopUser = localUserInfo.isWeshopUser;
        WeShopLoginView.getMainHandler(this.clickListener.loginView).post(new LoginSuccessRunnable(this, localUserInfo));
        return;
      }
      // A response with a failed status goes to LoginFailureRunnable. Network or parse exceptions
      // are logged and reported to the user with a short message.
      WeShopLoginView.getMainHandler(this.clickListener.loginView).post(new LoginFailureRunnable(this, localUserInfo));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      final BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.clickListener.loginView);
      WeShopLoginView.getMainHandler(this.clickListener.loginView).post(new Runnable()
      {
        public final void run()
        {
          Toast.makeText(localBaseActivity, "Login failed, please try again", Toast.LENGTH_SHORT).show();
        }
      });
    }
  }
}
