/*
 * Menu-bar click handler that starts a new ImageDownloadTask for the adapter's activity and URL on
 * each click.
 */
package unnamed;

import android.view.View;

final class DownloadImageClickListener implements View.OnClickListener {

	private MenuBarAdapter2 adapter;

	DownloadImageClickListener(MenuBarAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		ImageDownloadTask idt = new ImageDownloadTask(adapter.activity, adapter.url);
		idt.execute();
	}
}
