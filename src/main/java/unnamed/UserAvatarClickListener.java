/*
 * Opens the author's action for the bound post when its avatar is tapped, using the activity of
 * the BindWeiboDetailTask that created this listener.
 */
package unnamed;

import android.view.View;

final class UserAvatarClickListener implements View.OnClickListener {

	private FeedItem comment;
	private BindWeiboDetailTask outer;
	
	UserAvatarClickListener(BindWeiboDetailTask detailTask,FeedItem feedItem) {
	    this.comment = feedItem;
	    this.outer = detailTask;
	}
	
	@Override
	public final void onClick(View paramView)
	{
	      ItemOpener.launch(outer.activity, this.comment.user.action, null);
	}

}
