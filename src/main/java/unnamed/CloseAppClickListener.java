/*
 * Button handler for the error dialog that finishes the StartupLoader's activity, which it reaches
 * through the host of the owning ErrorDialogRunnable.
 */
package unnamed;

import android.content.DialogInterface;

final class CloseAppClickListener
    implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable parent;

  CloseAppClickListener(ErrorDialogRunnable runnable)
  {
    parent = runnable;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    parent.host.activity.finish();
  }
}
