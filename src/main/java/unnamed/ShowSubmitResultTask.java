/*
 * Posted by SubmitOrderTask to the cart view's handler when the server rejects the order; it shows
 * the returned status message in the view's message dialog.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopOrderCartView;

final class ShowSubmitResultTask implements Runnable {
	private SubmitOrderTask task;
	private SubmitResult response;
	
	ShowSubmitResultTask(SubmitOrderTask task, SubmitResult response) {
		this.task = task;
		this.response = response;
	}
	
	@Override
	public final void run() {
		WeShopOrderCartView.showMessageDialog(task.poster.click.cartView, WeShopOrderCartView.getActivity(task.poster.click.cartView), response.status.message);
	}
}
