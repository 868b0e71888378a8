package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

/** Switches the detail page to the forward list. */
final class ForwardLoadClickListener implements View.OnClickListener {
	final BindWeiboDetailTask holder;
	ForwardLoadClickListener(BindWeiboDetailTask holder) {
		this.holder=holder;
	}
	@Override
	public final void onClick(View v) {
		// forwards are already shown
		if(WeiboDetailPageView.getCurrentTab(holder.view)==2){
			return;
		}
		WeiboDetailPageView.getProgressDialog(holder.view).show();
		// The list switch runs after a 500 ms delay on the page handler, so the progress dialog
		// can appear first.
		WeiboDetailPageView.getHandler(holder.view).postDelayed(new ForwardLoadRunnable(this), 500);
	}
}
