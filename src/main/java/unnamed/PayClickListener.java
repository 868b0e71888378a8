/*
 * Click handler on the pay screen that asks for confirmation with the warnstring15 message;
 * confirming runs PayConfirmListener, and cancel has no listener, so the dialog just closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.WeShopPayActivity;

public final class PayClickListener implements View.OnClickListener{
  /**
   * Package-visible for PayConfirmListener.
   */
  final WeShopPayActivity activity;

  public PayClickListener( WeShopPayActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    AlertDialog.Builder cancelOrder = new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(
        R.string.warnstring15).setPositiveButton(
        R.string.ensure,
        new PayConfirmListener(this));
    cancelOrder.setNegativeButton(R.string.cancel, null);
    cancelOrder.show();
  }
}
