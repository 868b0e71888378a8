/*
 * Shows an exception from CatalogSpinnerListener as a long toast on the ActionView's activity. It
 * is posted to the root view so it runs on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import www.ml43jianfei.client1088793.view.ActionView;

final class ShowErrorTask
implements Runnable
{
private CatalogSpinnerListener listener;
private Exception error;

ShowErrorTask(CatalogSpinnerListener listener, Exception error)
{
 this.listener = listener;
 this.error = error;
}

public final void run() {
 // The exception's message is shown as the text.
 Toast.makeText(ActionView.getActivity(this.listener.actionView), this.error.getMessage(), Toast.LENGTH_LONG).show();
}
}
