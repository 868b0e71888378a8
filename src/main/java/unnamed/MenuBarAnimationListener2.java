/*
 * Tracks a menu-bar animation: the bar is flagged as animating while it runs and, once it ends,
 * marked not visible before the flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import www.ml43jianfei.client1088793.view.BaseMenuBar;

public final class MenuBarAnimationListener2 implements Animation.AnimationListener {

	private BaseMenuBar menuBar;

	public MenuBarAnimationListener2(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setMenuVisible(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
