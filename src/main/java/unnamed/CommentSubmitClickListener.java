/*
 * Starts a CommentSubmitTask on a new thread for each click. The task reads the comment view and
 * the action item through this listener.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopCommentListView;

public final class CommentSubmitClickListener implements View.OnClickListener {
	final WeShopCommentListView view;
	final ActionItem actionItem;
	
	public CommentSubmitClickListener(WeShopCommentListView view, ActionItem actionItem) {
		this.view = view;
		this.actionItem = actionItem;
	}
	
	@Override
	public final void onClick(View v)
	{
		new Thread(new CommentSubmitTask(this)).start();
	}
}
