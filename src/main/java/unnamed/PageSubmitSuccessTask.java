/*
 * After a successful comment submit, clears and unfocuses the detail page's comment box, hides the
 * keyboard, adds the new comment at the top and switches to tab 0. An empty or null comment list
 * is replaced with a new list and a fresh CommentAdapter2.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

final class PageSubmitSuccessTask implements Runnable {
	private PageSubmitTask submitTask;
	private SubmitResult result;
	
	PageSubmitSuccessTask(PageSubmitTask task, SubmitResult result) {
		this.submitTask = task;
		this.result = result;
	}
	
	@Override
	public final void run() {				
		WeShopDetailPageView.getCommentEdit(submitTask.clickListener.pageView).setText("");
		WeShopDetailPageView.getInputMethodManager(submitTask.clickListener.pageView).hideSoftInputFromWindow(WeShopDetailPageView.getCommentEdit(submitTask.clickListener.pageView).getWindowToken(), 0);
		WeShopDetailPageView.getCommentEdit(submitTask.clickListener.pageView).setBackgroundResource(R.drawable.bg_border_edittext);
		WeShopDetailPageView.getCommentEdit(submitTask.clickListener.pageView).clearFocus();
		if(WeShopDetailPageView.getDetailData(submitTask.clickListener.pageView).comment.comments != null && WeShopDetailPageView.getDetailData(submitTask.clickListener.pageView).comment.comments.size() > 0) {
			// only the three newest comments are shown on the detail page
			if(WeShopDetailPageView.getDetailData(submitTask.clickListener.pageView).comment.comments.size() > 0 && WeShopDetailPageView.getDetailData(submitTask.clickListener.pageView).comment.comments.size() <= 2) {
				WeShopDetailPageView.getDetailData(submitTask.clickListener.pageView).comment.comments.add(0, result.comment);
				WeShopDetailPageView.getCommentAdapter(submitTask.clickListener.pageView).notifyDataSetChanged();
			} else {
				// With three or more, index 2 is dropped before prepending, so [c1, c2, c3]
				// becomes [new, c1, c2]. A list of four becomes [new, c1, c2, c4] and stays at
				// four.
				WeShopDetailPageView.getDetailData(submitTask.clickListener.pageView).comment.comments.remove(2);
				WeShopDetailPageView.getDetailData(submitTask.clickListener.pageView).comment.comments.add(0, result.comment);
				WeShopDetailPageView.getCommentAdapter(submitTask.clickListener.pageView).notifyDataSetChanged();
			}			
		} else {
			// A new list and adapter are needed because there was nothing to notify. The list
			// view, presumably hidden while empty, is made visible.
			WeShopDetailPageView.getDetailData(submitTask.clickListener.pageView).comment.comments = new ArrayList<>();
			WeShopDetailPageView.getCommentList(submitTask.clickListener.pageView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getDetailData(submitTask.clickListener.pageView).comment.comments.add(result.comment);
			WeShopDetailPageView.setCommentAdapter(submitTask.clickListener.pageView, new CommentAdapter2(submitTask.clickListener.pageView, WeShopDetailPageView.getDetailData(submitTask.clickListener.pageView).comment.comments));
			WeShopDetailPageView.getCommentList(submitTask.clickListener.pageView).setAdapter(WeShopDetailPageView.getCommentAdapter(submitTask.clickListener.pageView));
		}
		// Every success path ends on tab 0.
		submitTask.clickListener.pageView.setTab(0);
	}
}
