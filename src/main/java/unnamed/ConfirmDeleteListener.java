/*
 * Positive-button handler of the delete confirmation: it closes the dialog and then runs
 * CartDeleteTask on a new thread.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final CartDeleteClickListener deleteListener;
    final View itemView;

    ConfirmDeleteListener(CartDeleteClickListener listener, View view) {
        this.deleteListener = listener;
        this.itemView = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dialog callbacks run on the main thread, so the network request is moved to a separate
        // thread.
        dialog.dismiss();
        (new Thread(new CartDeleteTask(this))).start();
    }
}
