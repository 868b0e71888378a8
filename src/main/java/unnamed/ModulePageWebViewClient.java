/*
 * Web view client for module pages. It logs page starts and refuses pages with certificate errors.
 * It finishes each load by re-enabling images, showing the view, clearing the page's loading flag
 * and syncing cookies, and it routes clicked links to the WebView, to an app action or to an
 * outside app.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import www.ml43jianfei.client1088793.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {

    private ModulePageView view;

    public ModulePageWebViewClient(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        AddressApi.log("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // Pages with an invalid certificate are not loaded
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        AddressApi.log("ZhuiDebug", "onPageFinished");
        super.onPageFinished(webView, url);
        // Network images are allowed again once the page is done, so any image blocking set before
        // loading ends here.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(this.view, false);
        CookieSyncManager.getInstance().sync();
        (new LoadPageTask(ModulePageView.getActivity(this.view), url, 0)).execute(new Object[0]);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean handled;
        // mailto:, geo: and tel: links are not parsed; they go to whatever outside app handles a
        // VIEW intent for them.
        if (!url.startsWith("mailto:") && !url.startsWith("geo:") && !url.startsWith("tel:")) {
            ItemInfo action = AddressApi.parseUrl(ModulePageView.getActivity(this.view), url);
            // A URL parsed as selected is left to the WebView by returning false; the super call's
            // result is not used.
            if (action.selected) {
                super.shouldOverrideUrlLoading(webView, url);
                handled = false;
            } else if (action.type == ItemType.ACTIONGROUP) {
                // For an action group the item's url must be a plain integer, or parseInt throws
                // NumberFormatException; the id is then parsed again as an actionitems: URL.
                int groupId = Integer.parseInt(action.url);
                AddressApi.parseUrl(ModulePageView.getActivity(this.view), "actionitems:" + groupId);
                handled = true;
            } else {
                // Any other parsed link is consumed, so the WebView does not navigate.
                handled = true;
            }
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            ModulePageView.getActivity(this.view).startActivity(intent);
            handled = true;
        }

        return handled;
    }
}
