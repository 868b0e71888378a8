/*
 * Click handler that moves the content view forward one page through goForward on each click.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.ContentShowView;

public final class NavClickListener implements View.OnClickListener {
	private ContentShowView contentView;

	public NavClickListener(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final void onClick(View view) {
		this.contentView.goForward();
	}
}
