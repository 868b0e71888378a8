/*
 * Negative-button handler for the cart delete confirmation: it only closes the dialog, so no
 * delete request is sent.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener4 implements DialogInterface.OnClickListener{
    CancelDialogListener4( CartDeleteClickListener listener) {
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
