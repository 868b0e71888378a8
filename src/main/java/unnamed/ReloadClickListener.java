/*
 * Reload button of the browser screen: it makes the WebView load its current page again.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.HtmlModeActivity;

public final class ReloadClickListener implements View.OnClickListener {

    private HtmlModeActivity activity;

    public ReloadClickListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.webView.reload();
    }

}
