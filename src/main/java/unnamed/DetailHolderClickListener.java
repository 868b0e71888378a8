/*
 * Passes the item's user action, with no extra argument, to ItemOpener, using the detail task's
 * activity as context.
 */
package unnamed;

import android.view.View;

/** Opens the author's page of a feed item. */
final class DetailHolderClickListener implements View.OnClickListener {
	private BindWeiboDetailTask holder;
	private FeedItem item;
	DetailHolderClickListener(BindWeiboDetailTask holder,FeedItem item){
		this.holder=holder;
		this.item=item;
	}
	@Override
	public final void onClick(View v) {
		ItemOpener.launch(holder.activity,item.user.action,null);
	}
}
