/*
 * Empty dialog button handler: a press has no effect beyond the dialog's own closing.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogListener3 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
