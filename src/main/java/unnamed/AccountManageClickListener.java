/*
 * Handles the about dialog's account-management button by opening ManageAccountActivity from the
 * options activity, reached through the about listener's adapter.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import www.ml43jianfei.client1088793.ManageAccountActivity;

final class AccountManageClickListener implements	DialogInterface.OnClickListener {

	private AboutClickListener owner;

	AccountManageClickListener(AboutClickListener aboutclicklistener) {
		this.owner = aboutclicklistener;
	}

	@Override // android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialog, int i) {
		 Intent localIntent = new Intent(owner.adapter.activity, ManageAccountActivity.class);
		 // The activity is started with isExtends set to true.
		 localIntent.putExtra("isExtends", true);
		 owner.adapter.activity.startActivity(localIntent);
	}
}
