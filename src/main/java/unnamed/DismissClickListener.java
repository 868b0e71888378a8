/*
 * Closes the dialog it is attached to, whatever the button; the cart view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.WeShopOrderCartView;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
	public DismissClickListener(WeShopOrderCartView view) {}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
