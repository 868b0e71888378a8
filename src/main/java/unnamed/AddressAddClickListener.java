/*
 * Handles a tap on the add-address view by showing its progress dialog and starting a background
 * CityLoadTask that fetches the city list.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView view;

  public AddressAddClickListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
  {
    view = paramWeShopReceiverAddressAddView;
  }

  @Override
  public final void onClick(View paramView)
  {
    view.progressDialog.show();
    // CityLoadTask dismisses this dialog whether the load succeeds, fails or throws.
    new Thread(new CityLoadTask(this)).start();
  }
}
