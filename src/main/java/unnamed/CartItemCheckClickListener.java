/*
 * Toggles the selection of the cart entry at position and of the priced entries after it, up to
 * the next entry whose price is null. It keeps the running total, the isSelected map, each entry's
 * selected flag, the select-all icon and the list display in step.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopCartView;

final class CartItemCheckClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private int position;
	
	CartItemCheckClickListener(CartAdapter n, int i) {
		this.adapter = n;
		this.position = i;
	}
	
	@Override
	public final void onClick(View v)
	{
		// The entry's own selected flag decides the direction: a selected entry clears itself and
		// its followers, an unselected one sets them.
		if(adapter.items.get(position).selected) {
			adapter.cartView.isSelected.put(position, false);
			adapter.items.get(position).selected = false;	
			// Stops at the list end or at the next entry with no price. Each entry passed takes
			// price times quantity off the total, e.g. amount "3.00" with quantity 2 subtracts
			// 6.0.
			for(int i = position + 1; i < adapter.getCount() && adapter.items.get(i).price != null; i++) {
				WeShopCartView.setTotal(adapter.cartView, WeShopCartView.getTotal(adapter.cartView) - (Double.parseDouble(adapter.items.get(i).price.amount)) * adapter.items.get(i).quantity);
				adapter.cartView.isSelected.put(i, false);
				adapter.items.get(i).selected = false;	
			}
			WeShopCartView.getSelectAllIcon(adapter.cartView).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.icon_unchecked));		
		} else {
			adapter.cartView.isSelected.put(position, true);
			adapter.items.get(position).selected = true;
			for(int i = position + 1; i < adapter.getCount() && adapter.items.get(i).price != null; i++) {
				// Only entries not yet selected add to the total, so an entry already counted is
				// not added twice.
				if(!adapter.items.get(i).selected)
					WeShopCartView.setTotal(adapter.cartView, WeShopCartView.getTotal(adapter.cartView) + (Double.parseDouble(adapter.items.get(i).price.amount)) * adapter.items.get(i).quantity);
				adapter.cartView.isSelected.put(i, true);
				adapter.items.get(i).selected = true;
			}
			// The select-all icon turns checked only when isAllSelected holds; the deselect branch
			// always shows it unchecked.
			if(WeShopCartView.isAllSelected(adapter.cartView))
				WeShopCartView.getSelectAllIcon(adapter.cartView).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.icon_checked));
		}
		WeShopCartView.setCartItems(adapter.cartView, adapter.items);
		// The total is shown as an absolute value through DensityUtil.formatPrice, and then the
		// shared adapter redraws.
		WeShopCartView.getTotalText(adapter.cartView).setText("" + DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotal(adapter.cartView))));
		WeShopCartView.getAdapter().notifyDataSetChanged();
	}
}
