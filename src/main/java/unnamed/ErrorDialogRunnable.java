/*
 * Shows a StartupLoader error on its activity as a dialog titled with the prompt string and
 * showing the exception's message. A retry button restarts loading, and a close button finishes
 * the activity.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;

final class ErrorDialogRunnable
    implements Runnable
{
  private Exception error;
  final StartupLoader host;


  ErrorDialogRunnable(StartupLoader value, Exception value1)
  {
    host = value;
    error = value1;
  }

  public final void run()
  {
	    (new AlertDialog.Builder(host.activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener(this)).setNegativeButton(R.string.closeapp, new CloseAppClickListener(this)).show();
	    
	}
}
