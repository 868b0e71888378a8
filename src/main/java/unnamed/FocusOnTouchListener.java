/*
 * Touch listener that gives a view focus on press or release if it lacks focus, then returns false
 * so the view still handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.main;

public final class FocusOnTouchListener implements View.OnTouchListener {

	public FocusOnTouchListener(main activity){
		
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if(!v.hasFocus()) v.requestFocus();
			break;
		}
		return false;
	}
	
}
