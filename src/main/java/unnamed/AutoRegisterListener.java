/*
 * Dialog button handler for the auto-register choice offered by LogoutClickListener: it starts an
 * AutoRegisterTask with the user-info activity, then closes that activity.
 */
package unnamed;

import android.content.DialogInterface;

final class AutoRegisterListener implements DialogInterface.OnClickListener {
	private LogoutClickListener logoutClickListener;

	AutoRegisterListener(LogoutClickListener logoutClickListener) {
      this.logoutClickListener = logoutClickListener;
  }

  public final void onClick(DialogInterface dialog, int which) {
	  new AutoRegisterTask(logoutClickListener.view.activity).execute();
      logoutClickListener.view.activity.finish();
   }

}
