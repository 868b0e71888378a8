/*
 * Positive button of the update dialog; it opens the download URL with a VIEW intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUpdateClickListener
        implements android.content.DialogInterface.OnClickListener
{
    private UpdateDialogRunnable owner;

    OpenUpdateClickListener(UpdateDialogRunnable updatedialogrunnable)
    {
        owner = updatedialogrunnable;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(owner.downloadUrl));
        // The activity is reached through the chain UpdateDialogRunnable → UpdateCheckTask →
        // UpdateClickListener → OptionAdapter.
        owner.owner.owner.adapter.activity.startActivity(intent);
    }
}
