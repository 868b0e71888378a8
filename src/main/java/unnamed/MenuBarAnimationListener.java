package unnamed;

import android.view.animation.Animation;

import www.ml43jianfei.client1088793.view.BaseMenuBar;

/**
 * Keeps BaseMenuBar's animating flag true while the animation runs, and marks the bar visible once
 * it ends.
 */
public final class MenuBarAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;
	public MenuBarAnimationListener(BaseMenuBar bar) {
		menuBar=bar;
	}
	
	@Override
	public final void onAnimationStart(Animation a) {
		BaseMenuBar.setAnimating(menuBar, true);
	}
	 
	@Override
	public final void onAnimationRepeat(Animation arg0) {
	}
	     
	@Override
	public final void onAnimationEnd(Animation arg0) {
	    BaseMenuBar.setMenuVisible(menuBar, true);
	    BaseMenuBar.setAnimating(menuBar, false);
	} 
		
}
