/*
 * Forward button handler that moves the web view forward only when it has forward history; unlike
 * the back handlers it does not change the forward button's icon.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.InnerWebView;

// Listener to handle clicks on the forward button
public final class InnerWebViewForwardClickListener implements View.OnClickListener {

    private InnerWebView webView;

    public InnerWebViewForwardClickListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(View clickedView) {
        if (InnerWebView.getWebView(this.webView).canGoForward()) {
            InnerWebView.getWebView(this.webView).goForward();
        }
    }
}
