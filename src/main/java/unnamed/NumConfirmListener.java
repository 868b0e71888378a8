/*
 * Confirms the quantity dialog. It closes and discards the cached dialog, then checks the chosen
 * count against the row's stock and against zero. Only a count from 1 up to stock starts
 * CartNumUpdateTask on a new thread.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import www.ml43jianfei.client1088793.view.WeShopCartView;

final class NumConfirmListener implements View.OnClickListener {
    final CartNumClickListener parent;

    NumConfirmListener(CartNumClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        WeShopCartView.getDialog(this.parent.adapter.cartView).dismiss();
        // Clearing the cached dialog makes the next quantity tap build a fresh one.
        WeShopCartView.setDialog(this.parent.adapter.cartView, (Dialog) null);
        // With stock 5, a count of 6 fails here, 0 fails the next test, and 1 to 5 is sent.
        if (WeShopCartView.getCheckedCount(this.parent.adapter.cartView) > (this.parent.adapter.items.get(WeShopCartView.getCheckedIndex(this.parent.adapter.cartView))).stock) {
            Toast.makeText(this.parent.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
        } else if (WeShopCartView.getCheckedCount(this.parent.adapter.cartView) <= 0) {
            Toast.makeText(this.parent.adapter.activity, "购买数量必须大于0", Toast.LENGTH_SHORT).show();
        } else {
            // The network request runs off the UI thread, and the task copies the index and count
            // at this moment.
            new Thread(new CartNumUpdateTask(this)).start();
        }
    }
}
