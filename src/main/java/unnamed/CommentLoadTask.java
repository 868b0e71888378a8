/*
 * Fetches one page of 20 comments for the view's action parameters on the calling thread, then
 * stores the response on the view.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {
	final WeShopCommentListView commentListView;
	
	public CommentLoadTask(WeShopCommentListView view) {
		this.commentListView = view;
	}
	
	@Override
	public final void run() {
		// loading is set first, so the scroll listener starts no second load. Both failure paths
		// clear it, while the success path leaves it to refresh.
		WeShopCommentListView.setLoading(commentListView, true);
		try {
			WeShopCommentListView.setCommentInfo(commentListView, AddressApi.getCommentList(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getRequestParams(commentListView).actionParam, WeShopCommentListView.getPage(commentListView), 20));
			if(WeShopCommentListView.getCommentInfo(commentListView).statusInfo.success) {
				WeShopCommentListView.refresh(commentListView);								
			} else {
				WeShopCommentListView.setLoading(commentListView, false);
				// Dialogs go through the view's handler because this task runs on a worker thread.
				WeShopCommentListView.getHandler(commentListView).post(new CommentLoadStatusTask(this));
			}
			} catch(Exception e) {
			WeShopCommentListView.setLoading(commentListView, false);
			WeShopCommentListView.getHandler(commentListView).post(new CommentLoadFailureTask(this, e));
		} 
	}
}
