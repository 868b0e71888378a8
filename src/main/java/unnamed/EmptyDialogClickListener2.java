/*
 * Dialog button handler that only dismisses the dialog; the order-submit view given to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;

public final class EmptyDialogClickListener2
  implements DialogInterface.OnClickListener
{
  public EmptyDialogClickListener2(WeShopOrderSubmitView paramWeShopOrderSubmitView)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
