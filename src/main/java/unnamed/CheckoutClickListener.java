/*
 * Starts order submission when a receiver is set: it shows the loading dialog and posts
 * SubmitOrderPoster to the view's handler. With no receiver, it only shows a message dialog.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopOrderCartView;

public final class CheckoutClickListener implements View.OnClickListener {
	final WeShopOrderCartView cartView;
	
	public CheckoutClickListener(WeShopOrderCartView view) {
		cartView = view;
	}
	
	@Override
	public final void onClick(View view) {
		if (WeShopOrderCartView.getCartData(cartView).receiver != null) {
			WeShopOrderCartView.getLoadingDialog(cartView).show();
			WeShopOrderCartView.getHandler(cartView).post(new SubmitOrderPoster(this));
		} else
			WeShopOrderCartView.showMessageDialog(cartView, WeShopOrderCartView.getActivity(cartView), "请填写收货地址！");
	}
}
