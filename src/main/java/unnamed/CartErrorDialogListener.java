/*
 * Closes the cart load error dialog when its button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class CartErrorDialogListener implements DialogInterface.OnClickListener {
    CartErrorDialogListener(CartLoadTask task) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
