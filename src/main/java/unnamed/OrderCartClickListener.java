/*
 * Opens the cart data's action through ItemOpener, reading it from the cart view on each click so
 * the latest cart data is used.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopOrderCartView;

/**
 * 
 * 购物车监听器
 * 
 */
public final class OrderCartClickListener implements View.OnClickListener {
	private WeShopOrderCartView cartView;

	public OrderCartClickListener(WeShopOrderCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void onClick(View paramView) {
		ItemOpener.launch(WeShopOrderCartView.getActivity(cartView), WeShopOrderCartView.getCartData(cartView).action, null);
	}
}
