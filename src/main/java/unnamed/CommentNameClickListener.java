/*
 * Opens the comment user's action when the name is tapped, the same target as the avatar click.
 */
package unnamed;

import android.view.View;

final class CommentNameClickListener implements View.OnClickListener {
	private CommentAdapter3 adapter;
	private FeedItem item;
	CommentNameClickListener(CommentAdapter3  adapter,FeedItem item){
		this.adapter=adapter;
		this.item=item;
	}
	@Override
	public final void onClick(View v) {
	
        ItemOpener.launch(adapter.activity,item.user.action,null);
	}
}
