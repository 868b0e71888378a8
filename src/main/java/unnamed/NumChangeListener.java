/*
 * Stores each value from the quantity range as the cart view's checked count. A toast warns when
 * the value exceeds the checked row's stock.
 */
package unnamed;

import android.widget.Toast;

import www.ml43jianfei.client1088793.view.WeShopCartView;

final class NumChangeListener implements ValueListener {
    private CartNumClickListener parent;

    NumChangeListener(CartNumClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onValueChanged(int newValue) {
        WeShopCartView.setCheckedCount(this.parent.adapter.cartView, newValue);

        // The warning does not undo the value. The stored count stays above stock, and
        // NumConfirmListener rejects it later.
        if (newValue > (this.parent.adapter.items.get(WeShopCartView.getCheckedIndex(this.parent.adapter.cartView))).stock) {
            Toast.makeText(this.parent.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
        }
    }
}
