package unnamed;

import android.view.MotionEvent;

/**
 * Sees every touch event a layout dispatches, before its children do.
 */
public interface TouchCallback {
    void onTouchEvent(MotionEvent event);
}
