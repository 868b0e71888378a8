/*
 * Runs on the main thread after a failed send-code request and shows the server's status message
 * through the login view, using its activity.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopLoginView;

final class SendCodeResultRunnable
  implements Runnable
{
  private SendCodeRunnable sendCodeRunnable;
  private StatusInfo statusInfo;

  SendCodeResultRunnable(SendCodeRunnable paramSendCodeRunnable, StatusInfo paramStatusInfo)
  {
    this.sendCodeRunnable = paramSendCodeRunnable;
    this.statusInfo = paramStatusInfo;
  }

  public final void run()
  {
    WeShopLoginView.showMessage(this.sendCodeRunnable.clickListener.loginView, WeShopLoginView.getActivity(this.sendCodeRunnable.clickListener.loginView), this.statusInfo.message);
  }
}
