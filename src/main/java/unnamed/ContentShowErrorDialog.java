/*
 * Runnable that builds the content page error alert from the exception's message, with a retry
 * button handled by ThreadStartClickListener and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ContentShowView;

// Runnable to display a dialog on exception.
final class ContentShowErrorDialog implements Runnable {

    /**
     * Package-visible so both button listeners can reach the page view through this dialog.
     */
    final HtmlPageLoadTask2 host;

    private Exception error;

    // Constructs a new runnable.
    ContentShowErrorDialog(HtmlPageLoadTask2 task, Exception e) {
        this.host = task;
        this.error = e;
    }

    // Executes the runnable.
    @Override
    public final void run() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(ContentShowView.getActivity(host.view))
                    .setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
                    .setMessage(this.error.getMessage())
                    .setPositiveButton(R.string.retry, new ThreadStartClickListener(this))
                    .setNegativeButton(R.string.close, new ContentShowErrorCloseListener(this));
            builder.show();
        } catch (Exception e) {
            // If building or showing the alert throws, the same message is shown as a long toast
            // instead, so the error is still reported.
            Toast toast = Toast.makeText(ContentShowView.getActivity(host.view), this.error.getMessage(), Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
