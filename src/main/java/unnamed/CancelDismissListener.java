/*
 * Cancel listener that passes the cancel event back to the dialog by calling its cancel method.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelDismissListener
        implements android.content.DialogInterface.OnCancelListener
{

    public CancelDismissListener()
    {
    }

    public final void onCancel(DialogInterface dialoginterface)
    {
        dialoginterface.cancel();
    }
}
