/*
 * Works like the avatar listener but for the name label: a tap opens the post author's action with
 * the task's activity.
 */
package unnamed;

import android.view.View;

final class UserNameClickListener implements View.OnClickListener {

	private FeedItem comment;
	private BindWeiboDetailTask outer;

	UserNameClickListener(BindWeiboDetailTask detailTask,FeedItem feedItem) {
	    this.comment = feedItem;
	    this.outer = detailTask;
	}
	
	@Override
	public final void onClick(View paramView)
	{
		ItemOpener.launch(outer.activity, this.comment.user.action, null);
	}

}
