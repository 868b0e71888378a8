/*
 * Dialog button handler that dismisses the dialog on any button press, ignoring both the button
 * pressed and the page it was given.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  public DismissDialogListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
