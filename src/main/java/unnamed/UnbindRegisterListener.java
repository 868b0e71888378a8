/*
 * Neutral button handler for the not-logged-in dialog from LogoutClickListener: it opens
 * RegActivity with isExtends set to true and finishes the user-info activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import www.ml43jianfei.client1088793.RegActivity;

final class UnbindRegisterListener implements DialogInterface.OnClickListener {
	private LogoutClickListener logoutClickListener;

	UnbindRegisterListener(LogoutClickListener logoutClickListener) {
      this.logoutClickListener = logoutClickListener;
  }

  public final void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent();
    intent.setClass(logoutClickListener.view.activity, RegActivity.class);
    // Same extra that LoginNavigateListener passes to LoginActivity.
    intent.putExtra("isExtends", true);
    logoutClickListener.view.activity.startActivity(intent);
    logoutClickListener.view.activity.finish();
  }

}
