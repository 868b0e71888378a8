/*
 * Retry button of the startup error dialog. It logs, passes true to main.setLocked, and runs the
 * activity's load runnable again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.main;

final class RetryClickListener
    implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable parent;

  RetryClickListener(ErrorDialogRunnable runnable)
  {
    parent = runnable;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
	  AddressApi.log("loadContent Start 4");
	  main.setLocked(parent.host.activity, true);
	  Thread thread = new Thread(main.getLoadRunnable(parent.host.activity));
      thread.start();
  }
}
