/*
 * Dialog button handler that opens the main activity with the alert's content details and then
 * closes the AlarmAlert that showed the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import www.ml43jianfei.client1088793.AlarmAlert;
import www.ml43jianfei.client1088793.main;

public final class AlarmOpenListener
  implements DialogInterface.OnClickListener
{
  private NewContentInfo notifyInfo;
  private AlarmAlert alert;

  public AlarmOpenListener(AlarmAlert paramAlarmAlert, NewContentInfo paramAlertNotifyInfo)
  {
    this.alert = paramAlarmAlert;
    this.notifyInfo = paramAlertNotifyInfo;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The alert activity is the Intent's context, so main is started from it before it finishes.
    Intent localIntent = new Intent(this.alert, main.class);
    // FLAG_ACTIVITY_NEW_TASK
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Each NewContentInfo field goes under its own key and type: ints for SCID, SoftID, ZhuiType
    // and ZhuiID, a long for NewLastID and a string for NewContent. Renaming a key here breaks any
    // reader of that key.
    Bundle localBundle = new Bundle();
    localBundle.putInt("SCID", this.notifyInfo.scId);
    localBundle.putInt("SoftID", this.notifyInfo.softId);
    localBundle.putLong("NewLastID", this.notifyInfo.newLastId);
    localBundle.putString("NewContent", this.notifyInfo.newContent);
    localBundle.putInt("ZhuiType", this.notifyInfo.zhuiType);
    localBundle.putInt("ZhuiID", this.notifyInfo.zhuiId);
    localIntent.putExtras(localBundle);
    this.alert.startActivity(localIntent);
    // Finishing after startActivity drops the alert from the back stack once main is opening.
    this.alert.finish();
  }
}
