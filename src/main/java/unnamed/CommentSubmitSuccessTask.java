/*
 * After a successful submit, hides the keyboard, clears the input, resets its border and drops its
 * focus, then puts the new comment at the top of the list. CommentSubmitTask posts this task to
 * the view's handler.
 */
package unnamed;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopCommentListView;

final class CommentSubmitSuccessTask implements Runnable {
	private CommentSubmitTask task;
	private SubmitResult result;
	
	CommentSubmitSuccessTask(CommentSubmitTask task, SubmitResult result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.getInputMethodManager(task.clickListener.view).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(task.clickListener.view).getWindowToken(), 0);
		WeShopCommentListView.getCommentInput(task.clickListener.view).setText("");
		WeShopCommentListView.getCommentInput(task.clickListener.view).setBackgroundResource(R.drawable.bg_border_edittext);
		WeShopCommentListView.getCommentInput(task.clickListener.view).clearFocus();
		// Index 0 places the newest comment first; notifyDataSetChanged then redraws the list with
		// it.
		WeShopCommentListView.getComments(task.clickListener.view).add(0, result.comment);
		WeShopCommentListView.getAdapter(task.clickListener.view).notifyDataSetChanged();
	}
}
