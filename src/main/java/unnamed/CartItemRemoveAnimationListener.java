/*
 * Finishes removing a deleted cart entry when its fade-out animation ends. It takes the entry out
 * of the adapter's items, drops a group header left with no products, or re-checks that header
 * when all its remaining products are selected, then lowers the total and rebuilds isSelected from
 * the entries' flags. All state is reached through
 * removeRunnable.deleteTask.confirmListener.deleteListener: its position and item name the removed
 * entry, and its adapterHolder owns the items, the activity and the cart view. An emptied cart
 * swaps the list, header and footer for the empty view.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopCartView;

/**
 * The items list is flat. Header entries have price == null and are followed by the product
 * entries of their group.
 */
final class CartItemRemoveAnimationListener implements Animation.AnimationListener{
	/**
	 * Link back to the runnable that started the fade; the delete state hangs off its deleteTask.
	 */
	private CartItemRemoveRunnable removeRunnable;
	
	CartItemRemoveAnimationListener(CartItemRemoveRunnable r) {
		this.removeRunnable = r;
	}
	
	@Override
	public final void onAnimationStart(Animation animation){		
	}
	
	@Override
	public final void onAnimationEnd(Animation animation){
		// deleteListener.position is the removed entry's index. Everything after it shifts down by one.
		removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.remove(removeRunnable.deleteTask.confirmListener.deleteListener.position);
		// If the removed entry was the last one and a header precedes it, that header is orphaned
		// and removed: [H, A] minus A at 1 leaves size 1, which equals position, so H goes. The
		// next case handles a group emptied mid-list: [H1, A, H2, B] minus A at 1 leaves [H1, H2,
		// B], where entries 0 and 1 are both headers and 1 < 2, so H1 goes.
		if(removeRunnable.deleteTask.confirmListener.deleteListener.position == removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.size() && removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.get(removeRunnable.deleteTask.confirmListener.deleteListener.position - 1).price == null)
			removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.remove(removeRunnable.deleteTask.confirmListener.deleteListener.position - 1);
		else if(removeRunnable.deleteTask.confirmListener.deleteListener.position < removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.size() - 1 && removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.get(removeRunnable.deleteTask.confirmListener.deleteListener.position - 1).price == null && removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.get(removeRunnable.deleteTask.confirmListener.deleteListener.position).price == null)
			removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.remove(removeRunnable.deleteTask.confirmListener.deleteListener.position - 1);
		else {
			// check the group header again if all remaining items of its group are checked
			boolean allChecked = false;
			// allChecked is true when every priced entry from position up to the next header is
			// selected, or when nothing follows the removed entry. For example, [H, A(sel),
			// B(sel), H2] scanned from 1 passes A and B and stops true at H2; an unselected entry
			// stops it false.
			if(removeRunnable.deleteTask.confirmListener.deleteListener.position != removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.size())
				for(int i = removeRunnable.deleteTask.confirmListener.deleteListener.position; i < removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.size(); i++) {
					if(removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.get(i).price == null) {
						allChecked = true;
						break;
					} else if(removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.get(i).price != null && removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.get(i).selected)
						allChecked = true;
					else {
						allChecked = false;
						break;
					}
				}
			else
				allChecked = true;
			
			boolean direct = false;
			int position = -1;
			// Walks back from the entry just before position. Selected priced entries continue the
			// walk, an unselected one ends it with position -1, and reaching a header records that
			// header's index in the local position.
			for(int i = removeRunnable.deleteTask.confirmListener.deleteListener.position - 1; i >= 0; i--)
				if(removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.get(i).selected && removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.get(i).price != null) {
					direct = true;
					continue;
				} else if(!removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.get(i).selected && removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.get(i).price != null) {
					direct = false;
					position = -1;
					break;
				} else if(removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.get(i).price == null) {
					direct = true;
					position = i;
					break;
				}			
			
			// Re-checks the header only if both walks succeeded and a header index was found. Both
			// the map and the entry's flag are set so the rebuild below keeps it.
			if(direct && allChecked && position >= 0) {
				removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.cartView.isSelected.put(position, true);
				removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.get(position).selected = true;
			}
		}
		// deleteListener.item still refers to the removed entry. Its price times count leaves the total
		// only if it was counted. For example, price "12.50" and count 2 lower the total by 25.0.
		if(removeRunnable.deleteTask.confirmListener.deleteListener.item.selected) {
			WeShopCartView.setTotal(removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.cartView, WeShopCartView.getTotal(removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.cartView) - (Double.parseDouble(removeRunnable.deleteTask.confirmListener.deleteListener.item.price.amount)) * removeRunnable.deleteTask.confirmListener.deleteListener.item.quantity);
			WeShopCartView.getTotalText(removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.cartView).setText("" + DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotal(removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.cartView))));
		}
		WeShopCartView.setCartItems(removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.cartView, removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items);
		// isSelected is keyed by list index, so it is cleared and refilled from each entry's
		// selected flag; keys from before the removal would point one entry too far.
		removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.cartView.isSelected.clear();
		for(int i = 0; i < removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.size(); i++)
			if(removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.get(i).selected)
				removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.cartView.isSelected.put(i, true);
			else
				removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.cartView.isSelected.put(i, false);
		// With no entries left, the empty view replaces the list, header and footer. Otherwise the
		// select-all icon is only ever set to checked here, never unchecked.
		if(removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.items.size() == 0) {
			removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.cartView.findViewById(R.id.isEmpty).setVisibility(View.VISIBLE);
			removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.cartView.findViewById(R.id.headerLayout).setVisibility(View.GONE);
			removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.cartView.findViewById(R.id.footerLayout).setVisibility(View.GONE);
			removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.cartView.findViewById(R.id.lvGoods).setVisibility(View.GONE);
		} else
			if(WeShopCartView.isAllSelected(removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.cartView))
				WeShopCartView.getSelectAllIcon(removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.cartView).setImageDrawable(removeRunnable.deleteTask.confirmListener.deleteListener.adapterHolder.activity.getResources().getDrawable(R.drawable.icon_checked));
		// The shared adapter redraws only after every list and map change is done.
		WeShopCartView.getAdapter().notifyDataSetChanged();
	}
	@Override
	public final void onAnimationRepeat(Animation animation){
	}
}
