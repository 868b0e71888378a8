/*
 * Confirm handler that opens BaseActivity with an ActionItem of type 200003, buyok false and the
 * screen's toUID, then finishes the pay screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.WeShopPayActivity;

final class PayConfirmListener implements DialogInterface.OnClickListener {
  private PayClickListener payClickListener;

  PayConfirmListener(PayClickListener listener) {
    payClickListener = listener;
  }

  public final void onClick(DialogInterface dialog, int which) {
    // Set before the activity finishes so its caller receives result 1.
    payClickListener.activity.setResult(1);

    Intent intent = new Intent(payClickListener.activity.getBaseContext(), BaseActivity.class);
    ActionItem ai = new ActionItem();
    ai.actionType = 200003;
    intent.putExtra("buyok", false);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(payClickListener.activity));
    intent.putExtra("ActionItem", ai);
    payClickListener.activity.startActivityForResult(intent, 60234);
    payClickListener.activity.finish();
  }

}
