/*
 * Dialog button handler that sends its URL to the system as an ACTION_VIEW Intent, started from
 * the DownloadStartListener's activity, so another app can open it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UrlOpenListener
  implements DialogInterface.OnClickListener
{
  private DownloadStartListener owner;
  private String url;

  UrlOpenListener(DownloadStartListener paramDownloadStartListener, String paramString)
  {
    this.owner = paramDownloadStartListener;
    this.url = paramString;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    Intent localIntent = new Intent("android.intent.action.VIEW");
    localIntent.setData(Uri.parse(this.url));
    // No handler check is made; startActivity throws ActivityNotFoundException if nothing can view
    // the URL.
    this.owner.activity.startActivity(localIntent);
  }
}
