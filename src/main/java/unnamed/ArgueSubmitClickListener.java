/*
 * Click handler for the argue screen's submit button: it shows the activity's progress dialog,
 * then hands the network submission to ArgueSubmitTask on a new thread.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.WeShopArgueActivity;

public final class ArgueSubmitClickListener implements View.OnClickListener {
  final WeShopArgueActivity activity;

  public ArgueSubmitClickListener(WeShopArgueActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    WeShopArgueActivity.getProgressDialog(activity).show();
    Thread teller = new Thread(new ArgueSubmitTask(this));
    teller.start();
  }
}
