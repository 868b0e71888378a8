/*
 * Dialog button handler that only dismisses the dialog; the activity passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.BaseActivity;

public final class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener(BaseActivity paramBaseActivity)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
