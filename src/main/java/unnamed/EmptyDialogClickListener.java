/*
 * Dialog button handler whose click does nothing; its constructor ignores the UpdateNoticeDialog
 * it receives.
 */
package unnamed;

import android.content.DialogInterface;

final class EmptyDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{
  public final void onClick(DialogInterface dialog, int paramInt)
  {
  }

  EmptyDialogClickListener(UpdateNoticeDialog value)
  {
  }
}
