/*
 * Posted by CommentSubmitTask when the server rejects a comment; it shows the result's status
 * message in a dialog on the comment list.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopCommentListView;

final class CommentSubmitFailureTask implements Runnable {
	private CommentSubmitTask task;
	private SubmitResult result;

	CommentSubmitFailureTask(CommentSubmitTask task, SubmitResult result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		task.clickListener.view.showMessageDialog(WeShopCommentListView.getActivity(task.clickListener.view), result.status.message);
	}
}
