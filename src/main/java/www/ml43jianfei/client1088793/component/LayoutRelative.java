package www.ml43jianfei.client1088793.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.TouchCallback;

/**
 * The page container of BaseActivity. Every touch is first shown to the dispatch callback. With
 * base touch on, the container's own touch listener (the activity's drawer gesture) then sees
 * every touch, even one a child page consumes, unless setTouchable(false) has switched that off;
 * with base touch off the listener only gets what no child takes.
 */
public class LayoutRelative extends RelativeLayout {
	private TouchCallback dispatchCallback;
	private OnTouchListener touchListener;
	private boolean basetouch = false;
	private boolean touchable = true;

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBasetouch(boolean basetouch) {
		this.basetouch = basetouch;
	}

	public void setOndispatchTouchEvent(TouchCallback callback) {
		this.dispatchCallback = callback;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	/**
	 * Kept here rather than in View, so that dispatchTouchEvent alone decides when it runs.
	 */
	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		this.touchListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (dispatchCallback != null) {
			dispatchCallback.onTouchEvent(event);
		}
		boolean handled = super.dispatchTouchEvent(event);
		if (touchListener != null && (basetouch ? touchable : !handled)) {
			// A listener that takes the down event keeps the rest of the gesture coming here.
			handled = touchListener.onTouch(this, event) || handled;
		}
		return handled;
	}
}
