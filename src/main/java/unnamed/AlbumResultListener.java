/*
 * Starts the album import when an activity result arrives. For RESULT_OK with request code 50001
 * it shows the progress dialog and posts AlbumImportRunnable, which later dismisses it; every
 * other result or request code is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import www.ml43jianfei.client1088793.view.WeShopAlbumView;

public final class AlbumResultListener implements ActivityResultHandler {

	/**
	 * Package-private so that AlbumImportRunnable can reach the view through this listener.
	 */
	final WeShopAlbumView albumView;

	public AlbumResultListener(WeShopAlbumView view) {
		this.albumView = view;
	}

	@Override
	public final void onResult(final int requestCode, final int resultCode, final Intent data) {
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 50001:
				WeShopAlbumView.getProgressDialog(this.albumView).show();
				WeShopAlbumView.getUiHandler(this.albumView).post(new AlbumImportRunnable(this));
				break;
			default:
				break;
			}
			break;
		}
	}
}
