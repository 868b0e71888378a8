/*
 * Saves the address being edited in WeShopReceiverAddressDetailView, marking it submitted before
 * the call. On success the activity finishes with result code 10003, one of the codes
 * CartResultHandler accepts. On a failed status, ErrorDialogTask2 is posted to the view's handler
 * to show the server message. The progress dialog is dismissed in each branch.
 */
package unnamed;

import android.content.Intent;

import www.ml43jianfei.client1088793.view.WeShopReceiverAddressDetailView;

final class AddressSaveTask2 implements Runnable {
	final AddressRefreshClickListener outer;
	
	AddressSaveTask2(AddressRefreshClickListener outer) {
		this.outer = outer;
	}
	
	@Override
	public final void run() {
		WeShopReceiverAddressDetailView.getAddress(outer.view).submitted = true;
		try {
			StatusInfo result = AddressApi.saveAddress(WeShopReceiverAddressDetailView.getActivity(outer.view), WeShopReceiverAddressDetailView.getAddress(outer.view));
			if (!result.success)
				WeShopReceiverAddressDetailView.getHandler(outer.view).post(new ErrorDialogTask2(this, result));
			else {
				Intent intent = new Intent();
				WeShopReceiverAddressDetailView.getActivity(outer.view).setResult(10003, intent);
				WeShopReceiverAddressDetailView.getActivity(outer.view).finish();
			}
			WeShopReceiverAddressDetailView.getProgressDialog(outer.view).dismiss();
		} catch (Exception e) {
			WeShopReceiverAddressDetailView.getProgressDialog(outer.view).dismiss();
			e.printStackTrace();
		}
	}
}
