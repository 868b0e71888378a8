/*
 * Send-code button handler. It rejects an empty phone number, or one that is not exactly 11
 * characters long, with a long toast. Otherwise it starts SendCodeRunnable on a new thread and a
 * CountdownTask from 60.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopLoginView;

public final class SendCodeClickListener
  implements View.OnClickListener
{
  final WeShopLoginView loginView;

  public SendCodeClickListener(WeShopLoginView paramWeShopLoginView)
  {
    this.loginView = paramWeShopLoginView;
  }

  public final void onClick(View paramView)
  {
    if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.shoperror3, Toast.LENGTH_LONG).show();
      return;
    }
    // Only the character count is checked, so any 11 characters pass.
    if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.shoperror4, Toast.LENGTH_LONG).show();
      return;
    }
    new Thread(new SendCodeRunnable(this)).start();
    new CountdownTask(this.loginView).execute(new Integer[] { Integer.valueOf(60) });
  }
}
