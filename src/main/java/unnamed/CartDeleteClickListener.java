/*
 * Opens a confirmation dialog when a cart row's delete control is clicked. Confirming passes this
 * listener and the clicked view to ConfirmDeleteListener, which starts the delete request. The
 * other button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import www.ml43jianfei.client1088793.R;

final class CartDeleteClickListener implements View.OnClickListener {
    /**
     * CartDeleteTask reads adapterHolder and item through ConfirmDeleteListener to get the
     * activity, the cart view and the cart id.
     */
    final CartAdapter adapterHolder;
    final CartItem item;
    final int position;

    CartDeleteClickListener(CartAdapter adapter, CartItem item, int position) {
        this.adapterHolder = adapter;
        this.item = item;
        this.position = position;
    }

    /**
     * Title and message come from string resources. setCancelable(false) means the back key and
     * touches outside the dialog don't close it, so the user must pick one of the two buttons.
     */
    @Override
    public final void onClick(View view) {
        (new AlertDialog.Builder(this.adapterHolder.activity)).setTitle(this.adapterHolder.activity.getResources().getString(R.string.prompt)).setMessage(this.adapterHolder.activity.getResources().getString(R.string.warnstring14)).setPositiveButton("\u786e\u8ba4", new ConfirmDeleteListener(this,
                view)).setNegativeButton("\u53d6\u6d88", new CancelDialogListener4(this)).setCancelable(false).show();
    }
}
