/*
 * Handles the first-run dialog's register button by opening RegActivity with the same
 * isExtends=true extra and request code 1 as the login button. Both results therefore arrive under
 * one request code.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import www.ml43jianfei.client1088793.RegActivity;

final class RegisterClickListener implements android.content.DialogInterface.OnClickListener {
	private FirstRunDialog dialog;
	RegisterClickListener(FirstRunDialog frd) {
		dialog=frd;
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		Intent intent = new Intent();
        intent.setClass(dialog.loader.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        dialog.loader.activity.startActivityForResult(intent, 1);
	}
}
