/*
 * Close button of the no-cities dialog: only dismisses it, storing nothing from its argument.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogDismissListenerAlt implements DialogInterface.OnClickListener {
    DialogDismissListenerAlt(CityLoadTask2 task) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
