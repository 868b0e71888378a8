/*
 * Handles a tap on the order screen's receiver row. With a receiver already on the order it loads
 * the address list in ReceiverLoadTask on a new thread; without one it opens the add-address form
 * directly. Both routes use request code 60234, which ReceiverResultListener checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;

public final class ReceiverSelectClickListener
  implements View.OnClickListener
{
  final WeShopOrderSubmitView view;

  public ReceiverSelectClickListener(WeShopOrderSubmitView paramWeShopOrderSubmitView)
  {
    view = paramWeShopOrderSubmitView;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopOrderSubmitView.getProgressDialog(view).show();
    // Without a receiver on the order, opens the add-address form as a first, non-modify entry
    // instead of loading the receiver list.
    if (!WeShopOrderSubmitView.getOrder(view).hasReceiver)
    {
      Intent localIntent = new Intent(WeShopOrderSubmitView.getActivity(view), BaseActivity.class);
      localIntent.putExtra("IsModify", false);
      localIntent.putExtra("IsFirst", true);
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 211;
      localIntent.putExtra("ActionItem", localActionItem);
      WeShopOrderSubmitView.getActivity(view).startActivityForResult(localIntent, 60234);
      // This branch runs entirely on the click thread, so it dismisses the dialog itself; on the
      // other branch ReceiverLoadTask dismisses it.
      WeShopOrderSubmitView.getProgressDialog(view).dismiss();
      return;
    }
    new Thread(new ReceiverLoadTask(this)).start();
  }
}
