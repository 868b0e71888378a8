/*
 * Close-button handler for the request error dialog; it finishes the activity of the view that the
 * owning SendActionTask was loading.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.ActionView;

final class ErrorCloseListener implements DialogInterface.OnClickListener {

    private ErrorDialogTask owner;

    ErrorCloseListener(ErrorDialogTask errDialog)
    {
        owner = errDialog;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        ActionView.getActivity(owner.owner.view).finish();
    }
}
