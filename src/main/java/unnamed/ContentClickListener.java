/*
 * Click handler that toggles the content view's bars on each click and holds no other state.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.ContentShowView;

public final class ContentClickListener implements View.OnClickListener {
	private ContentShowView contentView;

	public ContentClickListener(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final void onClick(View view) {
		this.contentView.toggleBars();
	}
}
