/*
 * Opens the content view's current link URL in an external viewer through ACTION_VIEW; when there
 * is no link URL the click does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import www.ml43jianfei.client1088793.view.ContentShowView;

public final class OpenUrlMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public OpenUrlMenuListener(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if (ContentShowView.getLinkUrl(this.contentView) != null) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(ContentShowView.getLinkUrl(this.contentView)));
			// If no installed activity handles the URI, startActivity throws
			// ActivityNotFoundException.
			ContentShowView.getActivity(this.contentView).startActivity(intent);
		}
		return false;
	}
}
