/*
 * Shows a WebView load error as a long toast on the browser screen: the "wrong" string, then a
 * colon and a space, then the error description.
 */
package unnamed;

import android.widget.Toast;

import www.ml43jianfei.client1088793.R;

final class WebErrorRunnable implements Runnable {

    private HtmlWebViewClient client;

    private String message;

    WebErrorRunnable(HtmlWebViewClient client, String message) {
        this.client = client;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(client.activity, client.activity.getString(R.string.wrong) + ": " + message, Toast.LENGTH_LONG).show();
    }

}
