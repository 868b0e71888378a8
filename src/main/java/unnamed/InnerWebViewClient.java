/*
 * Web view client for InnerWebView that feeds its history stack, page title and forward button,
 * and decides which link loads stay inside the web view. Load errors are reported by posting
 * WrongToastRunnable. Each finished page posts UpdateForwardButtonRunnable only after the title
 * has been stored, so that runnable reads the new title.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import www.ml43jianfei.client1088793.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient {

	/**
	 * Package-private so that the posted runnables can reach the view.
	 */
	final InnerWebView webView;

	public InnerWebViewClient(final InnerWebView innerWebView) {
		this.webView = innerWebView;
	}

	@Override
	public final void onReceivedError(WebView wbView, int errorCode, String description, String failingUrl) {
		InnerWebView.getUiHandler(this.webView).post(new WrongToastRunnable(this, description));
	}

	@TargetApi(8)
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Every SSL error cancels the load, so such pages are not shown.
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView webView, String inUrl, boolean isReload) {
		// A URL is pushed unless it both contains "Jump.aspx?" and starts with the configured
		// server URL; a Jump.aspx? link on another host is still pushed.
		if ((inUrl.indexOf("Jump.aspx?") < 0) || (!inUrl.startsWith(AppConfig.getServerUrl(webView.getContext(), "")))) {
			InnerWebView.getVisitedUrls(this.webView).push(new TextOption(inUrl, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
		InnerWebView.setPageTitle(this.webView, view.getTitle());
		// A null title is stored as an empty string, so later readers get a non-null value.
		if (InnerWebView.getPageTitle(this.webView) == null) {
			InnerWebView.setPageTitle(this.webView, "");
		}
		InnerWebView.getUiHandler(webView).post(new UpdateForwardButtonRunnable(this));
		CookieSyncManager.getInstance().sync();
		// LoadPageTask receives the finished URL, with 0 as its third argument.
		new LoadPageTask(InnerWebView.getActivity(this.webView), url, 0).execute(new Object[0]);
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// Return false to use default handler
		// Return true to intercept load and use your own
		ItemInfo info = AddressApi.parseUrl(InnerWebView.getActivity(this.webView), url);
		// For this redirect prefix it looks for an installed activity from the one package named
		// below and launches it if found, then returns false so that the web view also loads the
		// URL.
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			List<ResolveInfo> lResolveInfo = InnerWebView.getActivity(this.webView).getPackageManager()
					.queryIntentActivities(intent, 0);
			int i = 0;
			ResolveInfo resolveInfo;
			ActivityInfo activityInfo;
			while (i < lResolveInfo.size()) {
				resolveInfo = lResolveInfo.get(i);
				activityInfo = resolveInfo.activityInfo;
				if (activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(activityInfo.packageName);
					InnerWebView.getActivity(this.webView).startActivity(intent);
					break;
				}
				i++;
			}
			return false;
		} else {
			// Selected items return false and load in the web view. Action groups parse info.url
			// as an integer, which throws on non-digits, and they, like all other items, return
			// true so that the web view does not load them.
			boolean flag = true;
			if (info.selected) {
				super.shouldOverrideUrlLoading(webView, url);
				flag = false;
			} else if (info.type == ItemType.ACTIONGROUP) {
				int i = Integer.parseInt(info.url);
				AddressApi.parseUrl(InnerWebView.getActivity(this.webView), "actionitems:" + i);
				flag = true;
			}
			return flag;
		}
	}

}
