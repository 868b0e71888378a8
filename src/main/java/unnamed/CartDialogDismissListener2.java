/*
 * Closes the dialog stored on the cart view and then clears the stored reference.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopCartView;

final class CartDialogDismissListener2 implements View.OnClickListener{
    private CartNumClickListener dialogHolder;

    CartDialogDismissListener2(CartNumClickListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is read before the reference is cleared. This call expects a dialog to be
        // stored at that moment.
        WeShopCartView.getDialog(dialogHolder.adapter.cartView).dismiss();
        WeShopCartView.setDialog(dialogHolder.adapter.cartView,(Dialog)null );
    }
}
