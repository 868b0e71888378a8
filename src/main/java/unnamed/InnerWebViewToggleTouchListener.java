/*
 * Touch handler for the floating toggle button, mirroring InnerWebViewDragTouchListener with the
 * roles swapped: a drag moves this button and the back button together vertically, and a tap hides
 * both floating buttons and shows the toolbar. It writes the same gesture fields on InnerWebView,
 * so both listeners share last touch Y, touching and moved.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.view.InnerWebView;

// Listener for the drag gesture
public final class InnerWebViewToggleTouchListener implements View.OnTouchListener {

    private InnerWebView webView;
    /**
     * Supplies displayType, which decides whether a tap may swap in the toolbar.
     */
    private ActionItem item;

    public InnerWebViewToggleTouchListener(InnerWebView webView, ActionItem item) {
        this.webView = webView;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                InnerWebView.setLastTouchY(webView, (int) event.getRawY());
                InnerWebView.setTouching(webView, true);
                InnerWebView.setMoved(webView, false);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int offset = (int) event.getRawY() - InnerWebView.getLastTouchY(webView);
                int companionLeft = InnerWebView.getBackButton(webView).getLeft();
                int left = v.getLeft();
                int top = v.getTop() + offset;
                int companionRight = InnerWebView.getBackButton(webView).getRight();
                int right = v.getRight();
                int bottom = offset + v.getBottom();
                // Same 5-pixel threshold as the back button: with last Y 200, a raw Y of 204 is
                // ignored and keeps 200 as the reference, while 206 moves both buttons by 6.
                if (InnerWebView.isTouching(webView)
                    && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) {
                    // The clamps keep the button between the top edge and the view's maximum
                    // bottom while preserving its height.
                    if (top < 0) {
                        top = 0;
                        bottom = 0 + v.getHeight();
                    }

                    if (bottom > InnerWebView.getMaxBottom(webView)) {
                        bottom = InnerWebView.getMaxBottom(webView);
                        top = bottom - v.getHeight();
                    }

                    v.layout(left, top, right, bottom);
                    // The back button keeps its own left and right but takes the same top and
                    // bottom, so the pair stays aligned.
                    InnerWebView.getBackButton(webView).layout(companionLeft, top, companionRight, bottom);
                    InnerWebView.setLastTouchY(webView, (int) event.getRawY());
                    InnerWebView.setMoved(webView, true);
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A tap swaps both floating buttons for the control bar, except when the item's
                // displayType is 1.
                if (!InnerWebView.hasMoved(webView)
                    && this.item.displayType != 1) {
                    InnerWebView.getBackButton(webView).setVisibility(View.GONE);
                    InnerWebView.getToggleButton(webView).setVisibility(View.GONE);
                    InnerWebView.getToolBar(webView).setVisibility(View.VISIBLE);
                }
                // Touching is cleared on every release, whether or not the tap changed the layout.
                InnerWebView.setTouching(webView, false);
                break;
            }
        }
        return false;
    }
}
