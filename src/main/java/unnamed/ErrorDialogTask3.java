/*
 * Posted to the page's handler when HtmlLoadTask throws, and shows the exception's message. Retry
 * starts the page's retry task on a new thread, while Close finishes the page's activity.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

final class ErrorDialogTask3 implements Runnable {
    final HtmlLoadTask loader;
    private Exception error;

    ErrorDialogTask3(HtmlLoadTask loader, Exception error) {
        this.loader = loader;
        // Only its message is used, as the dialog text.
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            (new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.loader.page))).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryListener2(this)).setNegativeButton(R.string.close, new FinishActivityListener(this)).show();
        } catch (Exception e) {
            // A failure while building or showing the dialog is only printed.
            e.printStackTrace();
        }

    }
}
