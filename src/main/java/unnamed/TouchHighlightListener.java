/*
 * Tints a row with the pressed colour on touch down and keeps that colour during moves. Any other
 * action, such as up or cancel, restores the normal list colour.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.R;

final class TouchHighlightListener implements View.OnTouchListener {
	TouchHighlightListener(PersonDetailAdapter _adapter) {}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			
		} else {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
