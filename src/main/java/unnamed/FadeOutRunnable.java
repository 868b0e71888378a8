/*
 * Runnable that plays a one-second fade from opaque to transparent on the main activity's overlay
 * view and sets that overlay to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import www.ml43jianfei.client1088793.main;

public final class FadeOutRunnable implements Runnable {
	
	private main activity;
	
	public FadeOutRunnable(main activity){
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(1000);
		main.getOverlayView(activity).startAnimation(animation);
		main.getOverlayView(activity).setVisibility(View.GONE);
	}

}
