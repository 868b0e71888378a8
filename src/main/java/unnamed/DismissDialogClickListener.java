/*
 * Closes the dialog on any button press. The constructor ignores the task it receives.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener{
    DismissDialogClickListener(AddressLoadTask task){
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
