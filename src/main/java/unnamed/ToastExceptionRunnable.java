/*
 * Shows the exception's message as a long toast on the options activity; UpdateCheckTask posts it
 * to handler2 when the check throws.
 */
package unnamed;

import android.widget.Toast;

final class ToastExceptionRunnable
        implements Runnable
{
    private UpdateCheckTask owner;
    private Exception error;

    ToastExceptionRunnable(UpdateCheckTask updatechecktask, Exception exception)
    {
        owner = updatechecktask;
        error = exception;
    }

    public final void run()
    {
        Toast.makeText(owner.owner.adapter.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
