/*
 * Returns the address at the bound position as a "ReceiverInfo" extra with result code 10002, then
 * finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import www.ml43jianfei.client1088793.view.WeShopReceiverAddressMgtView;

/** Returns the chosen address to the calling screen. */
final class SelectAddressClickListener implements View.OnClickListener {
	private AddressListAdapter adapter;
	private int position;

	SelectAddressClickListener(AddressListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
		Intent intent = new Intent();
		intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressList(adapter.view).addresses.get(position));
		adapter.activity.setResult( 10002, intent);
		adapter.activity.finish();
		// finish only schedules the close, so this line still runs and dismisses the dialog.
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
	}
}
