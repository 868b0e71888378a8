/*
 * Login button handler that hides the soft keyboard for the code field, then runs the phone login
 * request on a new background thread through LoginRunnable2.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopLoginView;

public final class LoginClickListener3
  implements View.OnClickListener
{
  final WeShopLoginView loginView;

  public LoginClickListener3(WeShopLoginView paramWeShopLoginView)
  {
    this.loginView = paramWeShopLoginView;
  }

  public final void onClick(View paramView)
  {
    WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);
    new Thread(new LoginRunnable2(this)).start();
  }
}
