/*
 * Fills the order screen's receiver section from the ReceiverInfo returned for request 60234 with
 * result code 10002 or 10003. AddressSaveTask sets 10003 after it creates an address.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;

public final class ReceiverResultListener
  implements ActivityResultHandler
{
  private WeShopOrderSubmitView view;

  public ReceiverResultListener(WeShopOrderSubmitView paramWeShopOrderSubmitView)
  {
    view = paramWeShopOrderSubmitView;
  }

  @Override
  public final void onResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if ((paramInt1 == 60234) && ((paramInt2 == 10002) || (paramInt2 == 10003)))
    {
      ReceiverInfo localReceiverInfo = (ReceiverInfo)paramIntent.getSerializableExtra("ReceiverInfo");
      // A missing extra leaves the section untouched. Otherwise the receiver views are shown and
      // the no-receiver placeholder is hidden, then name, mobile and full address are filled in
      // and the order's receiver and receiver id are replaced.
      if (localReceiverInfo != null)
      {
        WeShopOrderSubmitView.getReceiverLabel(view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverNameView(view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverMobileView(view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverAddressView(view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getNoReceiverView(view).setVisibility(View.GONE);
        WeShopOrderSubmitView.getReceiverNameView(view).setText(localReceiverInfo.receiverName);
        WeShopOrderSubmitView.getReceiverMobileView(view).setText(localReceiverInfo.mobileNumber);
        WeShopOrderSubmitView.getReceiverAddressView(view).setText(localReceiverInfo.fullAddress);
        WeShopOrderSubmitView.setReceiverId(view, localReceiverInfo.id);
        WeShopOrderSubmitView.getOrder(view).receiver = localReceiverInfo;
      }
    }
  }
}
