/*
 * Posted from onPageFinished, it sets the forward button icon and passes the stored page title to
 * the activity.
 */
package unnamed;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.InnerWebView;

final class UpdateForwardButtonRunnable implements Runnable {

	private InnerWebViewClient client;

	UpdateForwardButtonRunnable(InnerWebViewClient webViewClient) {
		this.client = webViewClient;
	}

	@Override
	public final void run() {
		// The forward icon is active when the visited stack holds more than one URL or the web
		// view can go forward; otherwise the locked icon is shown.
		if ((InnerWebView.getVisitedUrls(this.client.webView).size() > 1) || (InnerWebView.getWebView(this.client.webView).canGoForward())) {
			InnerWebView.getForwardButton(this.client.webView).setImageResource(R.drawable.button_icon_browserforward);
		} else {
			InnerWebView.getForwardButton(this.client.webView).setImageResource(R.drawable.button_icon_browserforward_lock);
		}
		InnerWebView.getActivity(this.client.webView).setTitleAndList(InnerWebView.getPageTitle(client.webView), null);
	}
}
