/*
 * Shows the server's status message in a prompt dialog when removing a favourite fails. FavWorker
 * posts it through the page's handler.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

final class FavAddFailRunnable implements Runnable {
	private FavWorker worker;
	private FavResult result;
	FavAddFailRunnable(FavWorker worker, FavResult result) {
		super();
		this.worker = worker;
		this.result = result;
	}
	@Override
	public final void run() {
		WeShopDetailPageView.showPromptDialog(worker.outer.view, WeShopDetailPageView.getActivity(worker.outer.view), result.status.message);
	}
}
