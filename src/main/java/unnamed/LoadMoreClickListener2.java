/*
 * Shows the page's progress dialog and runs the view's load-more task on a new thread. The dialog
 * is not dismissed here.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

final class LoadMoreClickListener2 implements View.OnClickListener {
	private CommentAdapter3 adapter;
	LoadMoreClickListener2(CommentAdapter3 adapter){
		this.adapter=adapter;
	}
	@Override
	public final void onClick(View v) {
		WeiboDetailPageView.getProgressDialog(adapter.view).show();
		// load the next page in the background
        new Thread(WeiboDetailPageView.getLoadMoreTask(adapter.view)).start();
	}
}
