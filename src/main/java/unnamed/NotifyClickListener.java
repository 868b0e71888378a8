/*
 * Dialog button handler for an update notice. It records the notice id and date under NotifyLastID
 * and NotifyLastCheckDate in the main activity's preferences. When updateUrl is non-empty, it also
 * opens that URL with an ACTION_VIEW intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import www.ml43jianfei.client1088793.main;

final class NotifyClickListener
    implements DialogInterface.OnClickListener
{
  private UpdateNoticeDialog notify;

  NotifyClickListener(UpdateNoticeDialog value)
  {
    notify = value;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    main.getPreferences(notify.loader.activity).putString("NotifyLastID", notify.notifyId);
    main.getPreferences(notify.loader.activity).putString("NotifyLastCheckDate", notify.date);

    if (!this.notify.updateUrl.equals("")) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(notify.updateUrl));
        notify.loader.activity.startActivity(intent);
    }
  }
}
