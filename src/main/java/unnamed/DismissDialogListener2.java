/*
 * Closes the dialog whichever button was pressed; the list view passed to the constructor is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.WeShopMessageLastListView;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
	public DismissDialogListener2(WeShopMessageLastListView listView) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
