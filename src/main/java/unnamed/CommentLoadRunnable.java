/*
 * Switches the detail page to the comment tab: it recolors both tabs, puts the comment adapter on
 * the list, dismisses the progress dialog and records tab 1 as current. The adapter is built once
 * from the loaded comments and cached in the view, and later switches reuse it.
 */
package unnamed;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

final class CommentLoadRunnable implements Runnable {
	private CommentLoadClickListener listener;
	CommentLoadRunnable(CommentLoadClickListener listener) {
		this.listener=listener;
	}
	@Override
	public final void run() {
		// highlight the comment tab
		WeiboDetailPageView.getCommentTabView(listener.holder.view).setTextColor(listener.holder.view.getResources().getColor(R.color.listtitlecolor));
		WeiboDetailPageView.getForwardTabView(listener.holder.view).setTextColor(listener.holder.view.getResources().getColor(R.color.listsummarycolor));
		// With no comments the cached adapter stays null, so every later switch repeats this
		// check.
		if(WeiboDetailPageView.getCommentAdapter(listener.holder.view)==null){
			// first time: build the adapter from the loaded comments
			if(listener.holder.data.comments != null&&listener.holder.data.comments.items.size()>0){
				// The adapter keeps the same list object, so the SeeMoreItem added next also lands
				// in data.comments.items.
				WeiboDetailPageView.setCommentAdapter(listener.holder.view, new CommentAdapter3(listener.holder.view,listener.holder.activity, listener.holder.data.comments.items));
				// more pages available: append a "see more" entry
				if(listener.holder.data.comments.nextPage != null){
					WeiboDetailPageView.getCommentAdapter(listener.holder.view).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(listener.holder.view).getString(R.string.seemore)));
					// Stores the comments' next page on the view.
					WeiboDetailPageView.setNextPage(listener.holder.view, listener.holder.data.comments.nextPage);
				}
				WeiboDetailPageView.getListView(listener.holder.view).setAdapter(WeiboDetailPageView.getCommentAdapter(listener.holder.view));
			}else{
				// No comments: the list is emptied, so the forward rows do not stay.
				WeiboDetailPageView.getListView(listener.holder.view).setAdapter(null);
			}
		}else{
			WeiboDetailPageView.getListView(listener.holder.view).setAdapter(WeiboDetailPageView.getCommentAdapter(listener.holder.view));
		}
		WeiboDetailPageView.getProgressDialog(listener.holder.view).dismiss();
		// Set last. CommentLoadClickListener reads this to ignore clicks while comments are
		// already shown.
		WeiboDetailPageView.setCurrentTab(listener.holder.view, 1);	
	}
}
