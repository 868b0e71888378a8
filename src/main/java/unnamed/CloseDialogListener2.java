/*
 * Button listener for PromptDialogTask's close button; its click does nothing, and AlertDialog
 * dismisses itself after a button press.
 */
package unnamed;

import android.content.DialogInterface;

final class CloseDialogListener2 implements DialogInterface.OnClickListener
{
    CloseDialogListener2(PromptDialogTask task) {
    }
    
    @Override
    public final void onClick(DialogInterface dialog , int which)
    {
    }
}
