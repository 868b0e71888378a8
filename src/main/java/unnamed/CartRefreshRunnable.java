/*
 * Shows the status message of a DeleteResult in a message dialog on the cart view, using the
 * activity held by the delete task's adapter.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopCartView;

final class CartRefreshRunnable implements Runnable {
	private CartDeleteTask cartView;
	private DeleteResult item;
	
	CartRefreshRunnable(CartDeleteTask z, DeleteResult f) {
		this.cartView = z;
		this.item = f;
	}
	
	@Override
	public final void run()
	{
		cartView.confirmListener.deleteListener.adapterHolder.cartView.showMessageDialog(cartView.confirmListener.deleteListener.adapterHolder.activity, item.status.message);
	}
}
