/*
 * Negative-button handler for the logout confirmation; it does nothing, so pressing cancel only
 * closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    CancelDialogListener(LogoutClickListener logoutClickListener){
    }
    public final void onClick(DialogInterface dialog, int which) {
    }

}
