/*
 * Handles a dialog button click by doing nothing, and keeps no reference to the share activity it
 * is given.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.ShareActivity;

public final class ShareDialogListener implements DialogInterface.OnClickListener {
    public ShareDialogListener(ShareActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
