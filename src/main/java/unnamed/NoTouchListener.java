/*
 * Touch listener that returns false, so it consumes no event and the view's own touch handling
 * goes ahead.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.view.CListGridView;

public final class NoTouchListener implements android.view.View.OnTouchListener {
	public boolean onTouch(View view, MotionEvent motionevent) {
		return false;
	}

	public NoTouchListener(CListGridView listgridview) {
	}
}
