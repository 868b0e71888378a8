/*
 * Back button handler: with more than one entry in the view's history stack it goes back a page,
 * otherwise it finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.ContentShowView;

public final class BackClickListener2 implements View.OnClickListener {
	private ContentShowView contentView;

	public BackClickListener2(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final void onClick(View view) {
		if (ContentShowView.getHistoryStack(this.contentView).size() > 1) {
			this.contentView.goBack();
		} else {
			ContentShowView.getActivity(this.contentView).finish();
		}
	}
}
