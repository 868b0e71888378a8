/*
 * Fades the deleted cart row out over 500 ms and leaves the rest of the removal to
 * CartItemRemoveAnimationListener, which runs when the fade ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

final class CartItemRemoveRunnable implements Runnable {
	final CartDeleteTask deleteTask;
	
	CartItemRemoveRunnable(CartDeleteTask z) {
		this.deleteTask = z;
	}
	
	@Override
	public final void run() { // fade out the row before it is removed
		// The faded view is the third parent up from the confirm listener's itemView.
		View child = (View) deleteTask.confirmListener.itemView.getParent().getParent().getParent();			
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(500);
		animation.setAnimationListener(new CartItemRemoveAnimationListener(this));						
		child.startAnimation(animation);
	}
}
