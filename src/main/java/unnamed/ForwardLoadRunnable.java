/*
 * Switches the detail page to the forward tab: it recolors both tabs, puts the forward adapter on
 * the list, dismisses the progress dialog and records tab 2 as current. Forwards use
 * CommentAdapter3 too, built once and cached in the view for later switches.
 */
package unnamed;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

final class ForwardLoadRunnable implements Runnable {
	private ForwardLoadClickListener listener;
	ForwardLoadRunnable(ForwardLoadClickListener listener) {
		this.listener=listener;
	}
	
	@Override
	public final void run() {
		// highlight the forward tab
		WeiboDetailPageView.getForwardTabView(listener.holder.view).setTextColor(listener.holder.view.getResources().getColor(R.color.listtitlecolor));
		WeiboDetailPageView.getCommentTabView(listener.holder.view).setTextColor(listener.holder.view.getResources().getColor(R.color.listsummarycolor));
		// With no forwards the cached adapter stays null, so every later switch repeats this
		// check.
		if(WeiboDetailPageView.getForwardAdapter(listener.holder.view)==null){
			// first time: build the adapter from the loaded forwards
			if(listener.holder.data.forwards != null&&listener.holder.data.forwards.items.size()>0){
				// The adapter keeps the same list object, so the SeeMoreItem added next also lands
				// in data.forwards.items.
				WeiboDetailPageView.setForwardAdapter(listener.holder.view, new CommentAdapter3(listener.holder.view,listener.holder.activity, listener.holder.data.forwards.items));
				// more pages available: append a "see more" entry
				if(listener.holder.data.forwards.nextPage != null){
					WeiboDetailPageView.getForwardAdapter(listener.holder.view).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(listener.holder.view).getString(R.string.seemore)));
					// Stores the forwards' next page in the same view slot the comment tab writes.
					WeiboDetailPageView.setNextPage(listener.holder.view, listener.holder.data.forwards.nextPage);
				}
				WeiboDetailPageView.getListView(listener.holder.view).setAdapter(WeiboDetailPageView.getForwardAdapter(listener.holder.view));
			}else{
				// No forwards: the list is emptied, so the comment rows do not stay.
				WeiboDetailPageView.getListView(listener.holder.view).setAdapter(null);
			}
		}else{
			WeiboDetailPageView.getListView(listener.holder.view).setAdapter(WeiboDetailPageView.getForwardAdapter(listener.holder.view));
		}
		WeiboDetailPageView.getProgressDialog(listener.holder.view).dismiss();
		// Set last. ForwardLoadClickListener reads this to ignore clicks while forwards are
		// already shown.
		WeiboDetailPageView.setCurrentTab(listener.holder.view, 2);	
	}
}
