/*
 * Records which cart row was touched. It sets the cart view's checked index to this row and its
 * total count to the row's quantity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopCartView;

final class CartItemTouchListener implements View.OnTouchListener {
    private CartAdapter adapter;
    private int position;

    CartItemTouchListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        WeShopCartView.setCheckedIndex(this.adapter.cartView, this.position);
        WeShopCartView.setTotalCount(this.adapter.cartView, this.adapter.items.get(WeShopCartView.getCheckedIndex(this.adapter.cartView)).quantity);
        // Returning false leaves the event unconsumed, so the quantity view's click listener still
        // fires after this.
        return false;
    }
}
