/*
 * Dialog button handler that does nothing itself, so its button gets only the dialog's built-in
 * handling; the activity argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.BaseActivity;

public final class NoOpDialogListener
  implements DialogInterface.OnClickListener
{
  public NoOpDialogListener(BaseActivity paramBaseActivity)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
