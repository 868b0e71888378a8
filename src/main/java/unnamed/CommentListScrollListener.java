/*
 * Loads the next page of comments when the comment list is scrolled to its end.
 */
package unnamed;

import android.widget.AbsListView;

import www.ml43jianfei.client1088793.view.WeShopCommentListView;

public final class CommentListScrollListener implements AbsListView.OnScrollListener {
	private WeShopCommentListView pageView;
	
	public CommentListScrollListener(WeShopCommentListView view) {
		this.pageView = view;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Fires only when the items overflow the screen and the last item is visible. Storing
		// firstVisibleItem stops repeated callbacks at the same offset from loading again. A load
		// starts on a new thread only while pages remain and none is running.
		if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount)
			if(firstVisibleItem != WeShopCommentListView.getSelectedPosition(pageView)) {
				WeShopCommentListView.setSelectedPosition(pageView, firstVisibleItem);
				if(WeShopCommentListView.getPage(pageView) < WeShopCommentListView.getPageCount(pageView) && !WeShopCommentListView.isLoading(pageView)) {
					WeShopCommentListView.nextPage(pageView);
					new Thread(WeShopCommentListView.getRefreshTask(pageView)).start();
				}
			}
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}
}
