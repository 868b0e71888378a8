package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.InnerWebView;

// Listener to handle clicks on the reload button
public final class InnerWebViewReloadClickListener implements View.OnClickListener, ReloadCallback {

    private InnerWebView webView;

    public InnerWebViewReloadClickListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(View clickedView) {
        // Every click reloads the current page of the inner web view, with no confirmation.
        InnerWebView.getWebView(this.webView).reload();
    }

    /** Refresh on the menu bar does the same. */
    @Override
    public final void onReload() {
        onClick(null);
    }
}
