/*
 * Closes the order view's dialog whichever button was pressed, and keeps no reference to the view.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.WeShopMyOrderView;

public final class OrderDismissDialogListener implements DialogInterface.OnClickListener {
	public OrderDismissDialogListener(WeShopMyOrderView listView) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
