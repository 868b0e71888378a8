/*
 * Dialog button handler that closes the AlarmAlert activity it was built with, whichever button
 * was pressed, and opens nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.AlarmAlert;

public final class AlarmDismissListener
  implements DialogInterface.OnClickListener
{
  private AlarmAlert alert;

  public AlarmDismissListener(AlarmAlert alert)
  {
    this.alert = alert;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.alert.finish();
  }
}
