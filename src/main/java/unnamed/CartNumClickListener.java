/*
 * Opens the quantity dialog for the cart row at the cart view's checked index. The dialog is built
 * once, with a MyRange control, and cached on the cart view. Later taps reuse it and only reset
 * its stock, maximum and count. NumConfirmListener dismisses it and clears the cache, so a later
 * tap after a confirm builds it again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.MyRange;
import www.ml43jianfei.client1088793.view.WeShopCartView;

/**
 * The adapter field is package-visible so the nested dialog listeners can reach the cart view
 * through it.
 */
final class CartNumClickListener implements View.OnClickListener {
    final CartAdapter adapter;

    CartNumClickListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // A null dialog means none was built yet or the last one was confirmed.
        if (WeShopCartView.getDialog(adapter.cartView) == null) {
            WeShopCartView.setDialog(adapter.cartView, new Dialog(adapter.activity));
            // No title; it must be requested before setContentView.
            WeShopCartView.getDialog(adapter.cartView).requestWindowFeature(Window.FEATURE_NO_TITLE);
            WeShopCartView.getDialog(adapter.cartView).setCanceledOnTouchOutside(true);
            WeShopCartView.getDialog(adapter.cartView).setContentView(R.layout.update_shop_num);
            // The dialog is shown after setContentView, and its inner views are then looked up
            // from that content.
            WeShopCartView.getDialog(adapter.cartView).show();

            ((TextView) WeShopCartView.getDialog(adapter.cartView).findViewById(R.id.storecount)).setText(adapter.items.get(WeShopCartView.getCheckedIndex(adapter.cartView)).stock + "");

            // The range starts at the row's quantity and is capped at the row's stock. The row is
            // the one the touch listener recorded.
            MyRange range = (MyRange) WeShopCartView.getDialog(adapter.cartView).findViewById(R.id.range);
            range.setCount(adapter.items.get(WeShopCartView.getCheckedIndex(adapter.cartView)).quantity);

            range.setMax(adapter.items.get(WeShopCartView.getCheckedIndex(adapter.cartView)).stock);

            // Each change is stored as the cart view's checked count, which the confirm button
            // then validates.
            range.setOnChange(new NumChangeListener(this));

            WeShopCartView.getDialog(adapter.cartView).findViewById(R.id.ensure).setOnClickListener(new NumConfirmListener(this));

            WeShopCartView.getDialog(adapter.cartView).findViewById(R.id.cancel).setOnClickListener(new CartDialogDismissListener2(this));
        } else {
            // A cached dialog is refreshed with the current row's count and stock before it is
            // shown.
            ((TextView) WeShopCartView.getDialog(adapter.cartView).findViewById(R.id.storecount)).setText(adapter.items.get(WeShopCartView.getCheckedIndex(adapter.cartView)).stock + "");

            // The checked count is not reset here, so it keeps the last value the range reported.
            MyRange range = (MyRange) WeShopCartView.getDialog(adapter.cartView).findViewById(R.id.range);
            range.setMax(adapter.items.get(WeShopCartView.getCheckedIndex(adapter.cartView)).stock);

            range.setCount(adapter.items.get(WeShopCartView.getCheckedIndex(adapter.cartView)).quantity);

            WeShopCartView.getDialog(adapter.cartView).show();
        }
    }
}
