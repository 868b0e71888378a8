/*
 * Runs on the detail view's handler and shows the failed save status from AddressSaveTask2 as an
 * alert. The alert has the app icon, a prompt title, the server message and a close button that
 * only dismisses it.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.view.WeShopReceiverAddressDetailView;

final class ErrorDialogTask2 implements Runnable {
	private AddressSaveTask2 parent;
	private StatusInfo result;
	
	ErrorDialogTask2(AddressSaveTask2 parent, StatusInfo result) {
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(parent.outer.view)).setIcon(www.ml43jianfei.client1088793.R.drawable.icon32x32).setTitle(www.ml43jianfei.client1088793.R.string.prompt).setMessage(result.message).setNeutralButton(www.ml43jianfei.client1088793.R.string.close, new DismissListener2(this)).show();
	}
}
