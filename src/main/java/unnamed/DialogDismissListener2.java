/*
 * Close button of the failed-status dialog: only dismisses it, storing nothing from its argument.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    DialogDismissListener2(CityLoadTask2 task) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
