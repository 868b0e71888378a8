package www.ml43jianfei.client1088793.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * A Gallery of full-width pictures: a fling moves on by exactly one picture, in the fling's
 * direction, instead of coasting past several.
 */
public class MyGallery extends Gallery {

	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A leftward fling (negative velocity) shows the next picture.
		int keyCode = velocityX < 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
		onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		return true;
	}

	/** Steps one picture back; callable from any thread (AutoPlayRunnable runs on its own). */
	public void scrollBackward() {
		step(KeyEvent.KEYCODE_DPAD_LEFT);
	}

	/** Steps one picture on; callable from any thread. */
	public void scrollForward() {
		step(KeyEvent.KEYCODE_DPAD_RIGHT);
	}

	private void step(final int keyCode) {
		post(new Runnable() {
			public void run() {
				onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
			}
		});
	}
}
