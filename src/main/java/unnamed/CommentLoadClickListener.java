package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

/** Switches the detail page to the comment list. */
final class CommentLoadClickListener implements View.OnClickListener {
	final BindWeiboDetailTask holder;
	CommentLoadClickListener(BindWeiboDetailTask holder) {
		this.holder=holder;
	}

	@Override
	public final void onClick(View v) {
		// comments are already shown
		if(WeiboDetailPageView.getCurrentTab(holder.view)==1){
			return;
		}
		WeiboDetailPageView.getProgressDialog(holder.view).show();
		// The list switch runs after a 500 ms delay on the page handler, so the progress dialog
		// can appear first.
		WeiboDetailPageView.getHandler(holder.view).postDelayed(new CommentLoadRunnable(this), 500);
	}
}
