/*
 * Shows the message of the exception that stopped a comment load in a dialog; CommentLoadTask
 * posts it to the view's handler.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopCommentListView;

final class CommentLoadFailureTask implements Runnable {
	private CommentLoadTask task;
	private Exception exception;
	
	CommentLoadFailureTask(CommentLoadTask task, Exception e) {
		this.task = task;
		this.exception = e;
	}
	
	@Override
	public final void run() {
		task.commentListView.showMessageDialog(WeShopCommentListView.getActivity(task.commentListView), exception.getMessage());
	}
}
