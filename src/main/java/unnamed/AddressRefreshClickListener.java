/*
 * Shows the detail view's progress dialog and starts AddressSaveTask2 on a new thread, so the work
 * runs off the click thread; AddressSaveTask2 receives this listener to reach the view.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopReceiverAddressDetailView;

public final class AddressRefreshClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressDetailView view;

  public AddressRefreshClickListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView)
  {
    view = paramWeShopReceiverAddressDetailView;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopReceiverAddressDetailView.getProgressDialog(view).show();
    new Thread(new AddressSaveTask2(this)).start();
  }
}
