/*
 * Forward button of the browser screen: it moves forward in the WebView history when a forward
 * entry exists and does nothing otherwise.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.HtmlModeActivity;

public final class ForwardClickListener implements View.OnClickListener {

    private HtmlModeActivity activity;

    public ForwardClickListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (activity.webView.canGoForward()) {
            activity.webView.goForward();
        }
    }

}
