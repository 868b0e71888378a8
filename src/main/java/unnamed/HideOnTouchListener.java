/*
 * Touch listener that hides the main activity's overlay at once on any touch and consumes the
 * event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.main;

public final class HideOnTouchListener implements View.OnTouchListener {
	
	private main activity;
	
	public HideOnTouchListener(main activity){
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View item, MotionEvent event) {
		// The queued hide runnable is removed first so it does not run later on an overlay that
		// has already been dismissed here.
		main.getHandler(activity).removeCallbacks(main.getHideOverlayRunnable(activity));
		main.getOverlayView(activity).setVisibility(View.GONE);
		return true;
	}

}
