/*
 * Posted to the cart view's handler by CheckoutClickListener; it only starts SubmitOrderTask on a
 * new thread.
 */
package unnamed;

final class SubmitOrderPoster implements Runnable {
	final CheckoutClickListener click;
	
	SubmitOrderPoster(CheckoutClickListener click) {
		this.click = click;
	}
	
	@Override
	public final void run() {
		(new Thread(new SubmitOrderTask(this))).start();
	}
}
