/*
 * WebView client for the content page. It routes link clicks through AddressApi.parseUrl, keeps
 * the page's own history and forward lists, and refreshes the forward button after each load.
 * shouldOverrideUrlLoading decides for each URL whether to reload the page in place, open an
 * indexed action from data, or let the WebView load it. It also records in the view whether loads
 * stay in place, and doUpdateVisitedHistory pushes history entries only while that flag is set.
 * Load errors are reported through the main handler, and SSL errors stop the load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
	final ContentShowView view;
	private ActionSet data;

	public ContentWebViewClient(ContentShowView cView,
			ActionSet paramContentInfoList) {
		super();
		this.view = cView;
		this.data = paramContentInfoList;
	}

	public final void onReceivedSslError(WebView paramWebView,
			SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
		// Cancelling the handler aborts the load on any certificate error.
		paramSslErrorHandler.cancel();
	}

	public final void onReceivedError(WebView paramWebView, int paramInt,
			String paramString1, String paramString2) {
		// Posted through the view's handler so the message, built from the error description, is
		// shown on the main thread.
		ContentShowView.getMainHandler(this.view).post(
				new WrongMessageToast(this, paramString1));
	}

	public final void onPageStarted(WebView paramWebView, String paramString,
			Bitmap paramBitmap) {
		AddressApi.log("PageDebug", "onPageStarted:" + paramString);

	}

	public final void doUpdateVisitedHistory(WebView paramWebView,
			String paramString, boolean paramBoolean) {
		// Only new visits, not reloads, clear the forward list, just as visiting a page drops the
		// forward history in a browser.
		if (!paramBoolean) {
			ContentShowView.getForwardList(this.view).clear();
			if (ContentShowView.isLoadInPlace(this.view)) {
				// redirect pages of the own server are not kept in the history
				if ((paramString.indexOf("Jump.aspx?") >= 0)
						&& (paramString.startsWith(AppConfig.getServerUrl(
								paramWebView.getContext(), ""))))
					return;
				ContentShowView.getHistoryStack(this.view).push(
						new HistoryEntry(paramString, false, true));
			}
		}
	}

	public final void onPageFinished(WebView paramWebView, String paramString) {
		AddressApi.log("PageDebug", "onPageFinished");

		// Images are unblocked here, so a page loaded with network images blocked still gets them
		// once it finishes.
		paramWebView.getSettings().setBlockNetworkImage(false);
		paramWebView.getSettings().setLoadsImagesAutomatically(true);

		// The forward icon is unlocked when the page's own forward list holds more than one entry
		// or the WebView itself can go forward.
		if ((ContentShowView.getForwardList(this.view).size() > 1)
				|| (ContentShowView.getWebView(this.view).canGoForward())) {
			ContentShowView.getForwardButton(this.view).setImageResource(
					R.drawable.button_icon_browserforward);
		} else {
			ContentShowView.getForwardButton(this.view).setImageResource(
					R.drawable.button_icon_browserforward_lock);
		}

		new LoadPageTask(ContentShowView.getActivity(this.view), paramString, 0).execute(new Object[0]);

		super.onPageFinished(paramWebView, paramString);
	}

	public final boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		ItemInfo localItemInfo = AddressApi.parseUrl(ContentShowView
				.getActivity(this.view), paramString);
		// selected is unboxed here, so parseUrl must return a non-null value for it.
		ContentShowView.setLoadInPlace(this.view, localItemInfo.selected.booleanValue());
		// A reload result updates the url and title when they are given, reruns the view's load
		// task on a new thread and scrolls to the top on the main thread; returning true keeps the
		// WebView from loading the URL itself.
		if (localItemInfo.reload) {
			if (!localItemInfo.url.equals(""))
				ContentShowView.setUrl(this.view, localItemInfo.url);
			if (!localItemInfo.name.equals(""))
				ContentShowView.setTitle(this.view, localItemInfo.name);
			new Thread(this.view.loadTask).start();
			ContentShowView.getMainHandler(this.view).post(new ScrollTopToast(this));
		} else if (localItemInfo.type == ItemType.ACTION) {
			// For ACTION links, url holds an index into data.actions: url "2" needs at least 3
			// actions or nothing opens, and a non-numeric url throws NumberFormatException.
			if (this.data.actions.size() > Integer.parseInt(localItemInfo.url)) {
				ActionItem ed1 = this.data.actions
						.get(Integer.parseInt(localItemInfo.url));
				ItemOpener.launch(
						ContentShowView.getActivity(this.view), ed1, null);
			}
		} else {
			// Returning false here lets the WebView load the URL itself.
			if (localItemInfo.selected) {
				super.shouldOverrideUrlLoading(paramWebView, paramString);
				return false;
			}
			// ACTIONGROUP links are parsed again as an actionitems: URL built from their index, so
			// index 4 becomes "actionitems:4".
			if (localItemInfo.type == ItemType.ACTIONGROUP) {
				int i = Integer.parseInt(localItemInfo.url);
				AddressApi.parseUrl(ContentShowView.getActivity(this.view),
						"actionitems:" + i);
				return true;
			}
		}
		return true;
	}
}
