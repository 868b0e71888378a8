/*
 * Handles a tap on the cart's receiver area. With no saved receiver, it opens BaseActivity at once
 * with a type 211 ActionItem and flags for a first, non-modifying entry. Otherwise AddReceiverTask
 * fetches the address list on a new thread. Both paths use request code 60234, which
 * CartResultHandler applies.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopOrderCartView;

public final class ReceiverClickListener implements View.OnClickListener {
	final WeShopOrderCartView cartView;
	
	public ReceiverClickListener(WeShopOrderCartView view) {
		cartView = view;
	}
	
	@Override
	public final void onClick(View view) {
		WeShopOrderCartView.getLoadingDialog(cartView).show();
		if (!WeShopOrderCartView.getCartData(cartView).hasReceiver) {
			Intent intent = new Intent(WeShopOrderCartView.getActivity(cartView), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 211;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(cartView).startActivityForResult(intent, 60234);
			// The dialog shown above closes here at once; on the other path, AddReceiverTask
			// closes it.
			WeShopOrderCartView.getLoadingDialog(cartView).dismiss();
		} else
			(new Thread(new AddReceiverTask(this))).start();
	}
}
