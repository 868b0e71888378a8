/*
 * Loads the receiver addresses on a background thread and opens a BaseActivity with action type
 * 210, passing the whole response under the ReceiverInfo key and using request code 60234.
 * ReceiverResultListener handles a 10002 or 10003 result for that code. An exception is logged,
 * and on both paths the progress dialog from ReceiverSelectClickListener is dismissed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;

final class ReceiverLoadTask
  implements Runnable
{
  private ReceiverSelectClickListener listener;

  ReceiverLoadTask(ReceiverSelectClickListener paramReceiverSelectClickListener)
  {
    listener = paramReceiverSelectClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      AddressResponse localAddressResponse = AddressApi.getReceiverAddresses((Context)WeShopOrderSubmitView.getActivity(listener.view));
      Intent localIntent = new Intent(WeShopOrderSubmitView.getActivity(listener.view), BaseActivity.class);
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 210;
      localIntent.putExtra("ReceiverInfo", localAddressResponse);
      localIntent.putExtra("ActionItem", localActionItem);
      WeShopOrderSubmitView.getActivity(listener.view).startActivityForResult(localIntent, 60234);
      WeShopOrderSubmitView.getProgressDialog(listener.view).dismiss();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopOrderSubmitView.getProgressDialog(listener.view).dismiss();
    }
  }
}
