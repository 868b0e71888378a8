/*
 * Dialog button handler whose onClick does nothing; the add-address view passed to the constructor
 * is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.WeShopReceiverAddressAddView;

public final class NoOpDialogClickListener
  implements DialogInterface.OnClickListener
{
  public NoOpDialogClickListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
