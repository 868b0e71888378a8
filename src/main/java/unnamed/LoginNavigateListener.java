/*
 * Login button handler for the not-logged-in dialog from LogoutClickListener: it opens
 * LoginActivity with the isExtends extra set to true, then finishes the user-info activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import www.ml43jianfei.client1088793.LoginActivity;

final class LoginNavigateListener implements DialogInterface.OnClickListener {
	private LogoutClickListener logoutClickListener;
	
	LoginNavigateListener(LogoutClickListener listenter){
		logoutClickListener=listenter;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(logoutClickListener.view.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        logoutClickListener.view.activity.startActivity(intent);
        logoutClickListener.view.activity.finish();
    }

}
