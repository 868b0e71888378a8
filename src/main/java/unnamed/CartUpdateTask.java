/*
 * Applies the result of a cart quantity change to the row at the cart view's checked index. On
 * success it adjusts the total if that row is checked, stores the new quantity and refreshes the
 * list. On failure it shows the status message in a dialog.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopCartView;

final class CartUpdateTask implements Runnable {
    private CartNumUpdateTask parentHolder;
    private StatusInfo cartItem;

    CartUpdateTask( CartNumUpdateTask parentHolder,  StatusInfo status) {
        this.parentHolder = parentHolder;
        this.cartItem = status;
    }

    @Override
    public final void run() {
        if(this.cartItem.success) {
            // Only checked rows count toward the total. The change is price times (checked count
            // minus total count): with price "10", checked count 5 and total count 2, the total
            // grows by 30.0. A smaller checked count gives a negative change.
            if(this.parentHolder.parent.parent.adapter.items.get(WeShopCartView.getCheckedIndex(this.parentHolder.parent.parent.adapter.cartView)).selected) {
                WeShopCartView.setTotal(this.parentHolder.parent.parent.adapter.cartView, Double.valueOf(WeShopCartView.getTotal(this.parentHolder.parent.parent.adapter.cartView).doubleValue() + Double.parseDouble(this.parentHolder.parent.parent.adapter.items.get(WeShopCartView.getCheckedIndex(this.parentHolder.parent.parent.adapter.cartView)).price.amount) * (double)(WeShopCartView.getCheckedCount(this.parentHolder.parent.parent.adapter.cartView) - WeShopCartView.getTotalCount(this.parentHolder.parent.parent.adapter.cartView))));
                WeShopCartView.getTotalText(this.parentHolder.parent.parent.adapter.cartView).setText("" + DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotal(this.parentHolder.parent.parent.adapter.cartView).doubleValue())));
            }

            // The row takes the checked count as its quantity, which matches the amount just added
            // to the total.
            this.parentHolder.parent.parent.adapter.items.get(WeShopCartView.getCheckedIndex(this.parentHolder.parent.parent.adapter.cartView)).quantity = WeShopCartView.getCheckedCount(this.parentHolder.parent.parent.adapter.cartView);
            WeShopCartView.getAdapter().notifyDataSetChanged();
        } else {
            this.parentHolder.parent.parent.adapter.cartView.showMessageDialog(this.parentHolder.parent.parent.adapter.activity, this.cartItem.message);
        }

    }
}
