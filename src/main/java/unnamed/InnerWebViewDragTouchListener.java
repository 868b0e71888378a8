/*
 * Touch handler for the floating back button that drags it vertically together with the toggle
 * button and treats a tap without dragging as a back press. It keeps gesture state on the
 * InnerWebView (last touch Y, touching, moved), the same fields InnerWebViewToggleTouchListener
 * uses.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.InnerWebView;

// Touch listener that lets the floating back button be dragged and goes back on a tap
public final class InnerWebViewDragTouchListener implements View.OnTouchListener {

    private InnerWebView webView;

    public InnerWebViewDragTouchListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A new gesture records the starting raw Y and clears the moved flag so a later
                // ACTION_UP can tell a tap from a drag.
                InnerWebView.setLastTouchY(webView, (int) event.getRawY());
                InnerWebView.setTouching(webView, true);
                InnerWebView.setMoved(webView, false);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int offset = (int) event.getRawY() - InnerWebView.getLastTouchY(webView);
                int left = v.getLeft();
                int swap1 = InnerWebView.getToggleButton(webView).getLeft();
                int top = v.getTop() + offset;
                int right = v.getRight();
                int swap2 = InnerWebView.getToggleButton(webView).getRight();
                int bottom = offset + v.getBottom();
                // A move must exceed 5 pixels before anything happens; since the last Y is updated
                // only on an applied move, small steps add up, e.g. last Y 300 then raw Y 303 and
                // 307 give offsets 3 (ignored) and 7 (applied).
                if (InnerWebView.isTouching(webView)
                    && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) {
                    // Keeps the button on screen: a top of -4 becomes 0 with bottom set to the
                    // view's height, and a bottom past the maximum is pulled back with top shifted
                    // to keep the height.
                    if (top < 0) {
                        top = 0;
                        bottom = 0 + v.getHeight();
                    }

                    if (bottom > InnerWebView.getMaxBottom(webView)) {
                        bottom = InnerWebView.getMaxBottom(webView);
                        top = bottom - v.getHeight();
                    }

                    v.layout(left, top, right, bottom);
                    // The toggle button is laid out at the same top and bottom so both stay
                    // aligned.
                    InnerWebView.getToggleButton(webView).layout(swap1, top, swap2, bottom);
                    InnerWebView.setLastTouchY(webView, (int) event.getRawY());
                    InnerWebView.setMoved(webView, true);
                    return false;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Same back behavior as InnerWebViewBackClickListener, run only when no drag was
                // applied during this gesture.
                if (!InnerWebView.hasMoved(webView)) {
                    if (InnerWebView.getWebView(webView).canGoBack()) {
                        InnerWebView.getWebView(webView).goBack();
                        if (InnerWebView.getVisitedUrls(webView).size() > 1
                                || InnerWebView.getWebView(webView).canGoForward()) {
                            InnerWebView.getForwardButton(webView)
                                    .setImageResource(R.drawable.button_icon_browserforward);
                        } else {
                            InnerWebView.getForwardButton(webView)
                                    .setImageResource(R.drawable.button_icon_browserforward_lock);
                        }
                    } else {
                        InnerWebView.getActivity(webView).finish();
                    }
                }
                InnerWebView.setTouching(webView, false);
                break;
            }
        }
        // Returning false lets the view's own touch handling run too.
        return false;
    }
}
