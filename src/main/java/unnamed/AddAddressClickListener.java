/*
 * Handles taps on the add-address button by starting BaseActivity for a new receiver address with
 * startActivityForResult and request code 60234. EditAddressClickListener uses the same request
 * code, and AddressRefreshResultHandler checks for it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopReceiverAddressMgtView;

/** Opens the screen for adding a receiver address. */
final class AddAddressClickListener implements View.OnClickListener {
	/**
	 * Holds the initializer so the management view's activity and progress dialog can be reached
	 * on click.
	 */
	private AddressListInitializer builder;
	AddAddressClickListener(AddressListInitializer builder){
		this.builder=builder;
	}
	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(builder.view).show();
    	Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(builder.view), BaseActivity.class);
    	ActionItem actionItem=new ActionItem();
    	actionItem.actionType=211;
    	// Both flags are false for a new address. The edit flow sends the selected ReceiverInfo
    	// instead of these flags.
    	intent.putExtra("IsModify", false);
    	intent.putExtra("IsFirst", false);
    	intent.putExtra("ActionItem", actionItem);
    	WeShopReceiverAddressMgtView.getActivity(builder.view).startActivityForResult( intent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(builder.view).dismiss();
	}
}
