package unnamed;

import www.ml43jianfei.client1088793.view.InnerWebView;

public final class WebViewCallback implements RefreshCallback {
	private InnerWebView webView;

	public WebViewCallback(InnerWebView view) {
		this.webView = view;
	}

	@Override
	public final void onRefresh() {
		// Refresh passes the current page title to the activity's title bar, the same as after a
		// page finishes.
		InnerWebView.getActivity(this.webView).setTitleAndList(InnerWebView.getPageTitle(this.webView), null);
	}
}
