/*
 * Background send-code request that reads the phone field, calls the send-phone-code endpoint and
 * parses the StatusInfo object of the JSON reply. Only a failed status is reported, by posting
 * SendCodeResultRunnable to the main handler; success shows nothing.
 */
package unnamed;

import java.net.URLEncoder;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopLoginView;

final class SendCodeRunnable
  implements Runnable
{
  final SendCodeClickListener clickListener;

  SendCodeRunnable(SendCodeClickListener paramSendCodeClickListener)
  {
    this.clickListener = paramSendCodeClickListener;
  }

  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.clickListener.loginView);
      String phone = WeShopLoginView.getPhoneInput(this.clickListener.loginView).getText().toString();
      String url = AppConfig.getServerUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + AppConfig.getCommonParams(localBaseActivity);
      StatusInfo localStatusInfo = new StatusInfo(NetClient.loadJson(localBaseActivity, url, 0, true, false).getJsonObject("StatusInfo"));
      if (!localStatusInfo.success)
        WeShopLoginView.getMainHandler(this.clickListener.loginView).post(new SendCodeResultRunnable(this, localStatusInfo));
    }
    catch (Exception localException)
    {
      // Exceptions are only logged, so a network failure shows nothing to the user while the
      // countdown started by the click keeps running.
      localException.printStackTrace();
    }
  }
}
