/*
 * Applies the receiver that was picked or added in another screen to the cart. It handles only
 * request code 60234 with result 10002 or 10003, and only when the ReceiverInfo extra is present.
 * The name line shows the mobile number if it is non-empty and the phone number otherwise. The
 * receiver id and the cart data are updated, so CheckoutClickListener and SubmitOrderTask see the
 * new receiver.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopOrderCartView;

public final class CartResultHandler implements ActivityResultHandler {
	private WeShopOrderCartView cartView;
	
	public CartResultHandler(WeShopOrderCartView view) {
		cartView = view;
	}
	
	@Override
	public final void onResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
			ReceiverInfo info = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
			if (info != null) {
				WeShopOrderCartView.getNameText(cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getFullAddressText(cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getNoReceiverText(cartView).setVisibility(View.GONE);
				String label = WeShopOrderCartView.getActivity(cartView).getResources().getString(www.ml43jianfei.client1088793.R.string.receiver);
				// When both numbers are empty, the name text is left as it was.
				if (!info.mobileNumber.equals(""))
					WeShopOrderCartView.getNameText(cartView).setText(label + " " + info.receiverName + "  " + info.mobileNumber);
				else if (!info.phoneNumber.equals(""))
					WeShopOrderCartView.getNameText(cartView).setText(label + " " + info.receiverName + "  " + info.phoneNumber);
				WeShopOrderCartView.getFullAddressText(cartView).setText(info.fullAddress);
				WeShopOrderCartView.setReceiverId(cartView, info.id);
				WeShopOrderCartView.getCartData(cartView).receiver = info;
			}
		}
	}
}
