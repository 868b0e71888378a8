/*
 * Dialog button handler that sets the given main activity's result to RESULT_CANCELED, without
 * finishing the activity or doing anything else.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.main;

public final class CancelClickListener
    implements android.content.DialogInterface.OnClickListener
{
  public CancelClickListener(main mainactivity)
  {
    activity = mainactivity;
  }

  public final void onClick(DialogInterface dialog, int paramInt)
  {
      activity.setResult(Activity.RESULT_CANCELED);
  }

  private main activity;
}
