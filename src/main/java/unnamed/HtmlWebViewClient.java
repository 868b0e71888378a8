/*
 * Drives the browser screen's WebView. It cancels a load on any SSL error, and it reports a load
 * error as a toast through the activity's handler. It pushes visited pages onto activity.history,
 * and it refreshes the title and cookies when a page finishes. Every link goes through
 * AddressApi.parseUrl, which decides whether the WebView loads it.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import www.ml43jianfei.client1088793.HtmlModeActivity;
import www.ml43jianfei.client1088793.R;

public final class HtmlWebViewClient extends WebViewClient {

    final HtmlModeActivity activity;

    public HtmlWebViewClient(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.handler.post(new WebErrorRunnable(this, description));
    }

    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // A URL is skipped only when it both contains "Jump.aspx?" and starts with the server URL.
        // A Jump.aspx link on any other host is still pushed.
        if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(AppConfig.getServerUrl(view.getContext(), ""))) {
            activity.history.push(new TextOption(url, false, true));
        }
    }

    /**
     * 页面加载完成后更新标题并同步 Cookie
     */
    public final void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);
        if (!activity.pageState.titleLocked) {
            if (view.getTitle() != null) {
                activity.setTitle(Html.fromHtml(view.getTitle()));
            } else {
                activity.setTitle(R.string.app_name);
            }
            // pageTitle keeps the raw title, which can be null even while the window shows the app
            // name.
            activity.pageTitle = view.getTitle();
        }
        CookieSyncManager.getInstance().sync();
        new LoadPageTask(activity, url, 0).execute(new Object[0]);
        super.onPageFinished(view, url);
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = false;
        ItemInfo result = AddressApi.parseUrl(activity, url);
        // Only a selected result is left to the WebView (returns false). An action group has its
        // numeric id sent again as "actionitems:<id>", and every other result is consumed (returns
        // true). A non-numeric url here makes parseInt throw NumberFormatException.
        if (result.selected) {
            super.shouldOverrideUrlLoading(view, url);
            handled = false;
        } else if (result.type == ItemType.ACTIONGROUP) {
            int id = Integer.parseInt(result.url);
            AddressApi.parseUrl(activity, "actionitems:" + id);
            handled = true;
        } else {
            handled = true;
        }
        return handled;
    }

}
