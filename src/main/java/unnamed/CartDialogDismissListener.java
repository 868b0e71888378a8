/*
 * Closes the dialog whose button was pressed. The cart view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.WeShopCartView;

public final class CartDialogDismissListener implements DialogInterface.OnClickListener {
    public CartDialogDismissListener(WeShopCartView cartView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
