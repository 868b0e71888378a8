/*
 * Closes the alert this listener is attached to when its button is clicked, whatever button index
 * arrives in which.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Close of the result alert: closes it.
 */
final class ShowResultClickListener implements DialogInterface.OnClickListener {
    private ShowResultRunnable owner;

    ShowResultClickListener(ShowResultRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
