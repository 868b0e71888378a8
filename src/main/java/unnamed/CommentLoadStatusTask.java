/*
 * Shows the status message of a failed comment-list response in a dialog; CommentLoadTask posts it
 * to the view's handler.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopCommentListView;

final class CommentLoadStatusTask implements Runnable {
	private CommentLoadTask task;
	
	CommentLoadStatusTask(CommentLoadTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		task.commentListView.showMessageDialog(WeShopCommentListView.getActivity(task.commentListView), WeShopCommentListView.getCommentInfo(task.commentListView).statusInfo.message);
	}
}
