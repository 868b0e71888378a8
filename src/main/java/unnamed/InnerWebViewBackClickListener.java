/*
 * Back button handler that steps the web view back in history when it can, otherwise finishes the
 * activity.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.InnerWebView;

// Listener to handle clicks on the back button
public final class InnerWebViewBackClickListener implements View.OnClickListener {

    private InnerWebView webView;

    public InnerWebViewBackClickListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(View clickedView) {
        if (InnerWebView.getWebView(this.webView).canGoBack()) {
            InnerWebView.getWebView(this.webView).goBack();
            // After going back, the forward icon is shown enabled when more than one URL has been
            // visited or the web view reports forward history; for example, one visited URL and no
            // forward entry gives the locked icon.
            if (InnerWebView.getVisitedUrls(this.webView).size() > 1
                    || InnerWebView.getWebView(this.webView).canGoForward()) {
                InnerWebView.getForwardButton(this.webView)
                        .setImageResource(R.drawable.button_icon_browserforward);
            } else {
                InnerWebView.getForwardButton(this.webView)
                        .setImageResource(R.drawable.button_icon_browserforward_lock);
            }
        } else {
            InnerWebView.getActivity(this.webView).finish();
        }
    }
}
