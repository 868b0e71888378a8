/*
 * Touch listener on the web view that reveals the bars and decides whether the main container
 * receives touches. A rightward swipe on a page scrolled fully left is handed to the container.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.view.InnerWebView;

public final class WebViewSwipeTouchListener implements View.OnTouchListener {
	private ActionItem item;

	private InnerWebView webView;

	public WebViewSwipeTouchListener(InnerWebView view, ActionItem actionItem) {
		this.webView = view;
		this.item = actionItem;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Any touch, unless displayType is 1, hides the expand button and shows the title and tool
		// bars.
		if (this.item.displayType != 1) {
			InnerWebView.getExpandButton(this.webView).setVisibility(View.GONE);
			InnerWebView.getTitleBar(this.webView).setVisibility(View.VISIBLE);
			InnerWebView.getToolBar(this.webView).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			this.webView.currentX = event.getX();
			// Example: with downX 200 and currentX 260 the difference is -60, so at scrollX 0 the
			// container becomes touchable; a leftward move or a scrolled page disables it.
			if ((view.getScrollX() == 0) && (this.webView.downX - this.webView.currentX < 0)) {
				InnerWebView.getActivity(this.webView).mainContainer.setTouchable(true);
			} else {
				InnerWebView.getActivity(this.webView).mainContainer.setTouchable(false);
			}
			break;
		case MotionEvent.ACTION_DOWN:
			this.webView.downX = event.getX();
			break;
		}
		// Returning false keeps the web view's own scrolling and clicks working.
		return false;
	}
}
