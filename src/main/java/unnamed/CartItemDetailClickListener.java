/*
 * Opens the actionItem of the cart entry given at construction through ItemOpener, in the
 * adapter's activity, when its view is clicked.
 */
package unnamed;

import android.view.View;

final class CartItemDetailClickListener implements View.OnClickListener
{
	private CartAdapter adapter;
	private CartItem item;
	
	CartItemDetailClickListener(CartAdapter n, CartItem i) {
		this.adapter = n;
		this.item = i;
	}
	
	@Override
	public final void onClick(View view)
	{
		ItemOpener.launch(adapter.activity, item.actionItem, null);
	}
}
