/*
 * Shows the status message of an unsuccessful update result as a long toast; UpdateCheckTask posts
 * it to handler2 from its background thread.
 */
package unnamed;

import android.widget.Toast;

final class ToastResultRunnable
        implements Runnable
{
    private UpdateCheckTask owner;
    private UpdateResult result;

    ToastResultRunnable(UpdateCheckTask updatechecktask, UpdateResult updateresult)
    {
        owner = updatechecktask;
        result = updateresult;
    }

    public final void run()
    {
        Toast.makeText(owner.owner.adapter.activity, result.status.message, Toast.LENGTH_LONG).show();
    }
}
