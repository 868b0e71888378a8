/*
 * Posted by PageSubmitTask when the server rejects a comment; it shows the result's status message
 * in a prompt dialog on the detail page.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

final class PageSubmitFailureTask implements Runnable {
	private PageSubmitTask submitTask;
	private SubmitResult result;

	PageSubmitFailureTask(PageSubmitTask task, SubmitResult result) {
		submitTask = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopDetailPageView.showPromptDialog(submitTask.clickListener.pageView, WeShopDetailPageView.getActivity(submitTask.clickListener.pageView), result.status.message);
	}
}
