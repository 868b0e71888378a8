/*
 * Records which header row's message field was touched, so CartItemAdapter can give that field
 * focus again after the list is redrawn.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class FocusOnTouchListener2 implements View.OnTouchListener {
	private CartItemAdapter adapter;
	private int position;
	
	FocusOnTouchListener2(CartItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Action 1 is MotionEvent.ACTION_UP, so the position is stored once the finger lifts;
		// returning false lets the field handle the touch as usual.
		if (event.getAction() == 1)
			adapter.focusedPosition = position;
		return false;
	}
}
