/*
 * After each edit, copies a header row's message text into the cart view's SellerComment entries
 * whose sellerId matches the row's seller. SubmitOrderTask later sends the non-empty entries.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class MessageTextWatcher implements TextWatcher {
	private CartItemAdapter adapter;
	private OrderGoods item;
	
	MessageTextWatcher(CartItemAdapter adapter, OrderGoods item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {}
	
	@Override
	public final void afterTextChanged(Editable s) {
		// Every match is updated, so entries that share a seller id end up with the same text.
		for (int i = 0; i < adapter.cartView.sectionHolders.size(); i++)
			if (((SellerComment)adapter.cartView.sectionHolders.get(Integer.valueOf(i))).sellerId == item.sellerId)
				((SellerComment)adapter.cartView.sectionHolders.get(i)).text = s.toString();
	}
}
