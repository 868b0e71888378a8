/*
 * Starts BaseActivity to edit the address at the bound position. It sends that ReceiverInfo and an
 * ActionItem with action type 200004, under the same request code 60234 as the add flow.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopReceiverAddressMgtView;

/** Opens the screen for editing a receiver address. */
final class EditAddressClickListener implements View.OnClickListener {
	private AddressListAdapter adapter;
	/**
	 * Captured when the row is bound. AddressListAdapter makes a new listener on each bind.
	 */
	private int position;
	EditAddressClickListener(AddressListAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
    	Intent intent = new Intent(adapter.activity, BaseActivity.class);
    	// The cast selects the Serializable overload of putExtra.
    	intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressList(adapter.view).addresses.get(position));
    	ActionItem actionItem=new ActionItem();
    	actionItem.actionType=200004;
    	intent.putExtra("ActionItem", actionItem);
    	adapter.activity.startActivityForResult( intent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
	}
}
