/*
 * Opens the comment user's action with the adapter's activity when the avatar is tapped.
 */
package unnamed;

import android.view.View;

final class CommentAvatarClickListener implements View.OnClickListener {
	private CommentAdapter3 adapter;
	private FeedItem item;
	CommentAvatarClickListener(CommentAdapter3  adapter,FeedItem item){
		this.adapter=adapter;
		this.item=item;
	}
	@Override
	public final void onClick(View v) {
		ItemOpener.launch(adapter.activity,item.user.action, null);
	}
}
