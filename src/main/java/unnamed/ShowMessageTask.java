/*
 * Shows a server status message from CatalogSpinnerListener as a long toast on the ActionView's
 * activity. It runs on the UI thread through the root view.
 */
package unnamed;

import android.widget.Toast;

import www.ml43jianfei.client1088793.view.ActionView;

final class ShowMessageTask
implements Runnable
{
private CatalogSpinnerListener listener;
private String message;

ShowMessageTask(CatalogSpinnerListener listener, String message)
{
 this.listener = listener;
 this.message = message;
}

public final void run() {
 Toast.makeText(ActionView.getActivity(this.listener.actionView), this.message, Toast.LENGTH_LONG).show();
}
}
