/*
 * Handles the first-run dialog's login button by opening LoginActivity with isExtends=true and
 * request code 1. The result returns to the activity's onActivityResult under that code.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import www.ml43jianfei.client1088793.LoginActivity;

final class LoginClickListener2 implements android.content.DialogInterface.OnClickListener {
	private FirstRunDialog dialog;
	LoginClickListener2(FirstRunDialog frd) {
		dialog=frd;
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		Intent intent = new Intent();
        intent.setClass(dialog.loader.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        dialog.loader.activity.startActivityForResult(intent, 1);
	}
}
