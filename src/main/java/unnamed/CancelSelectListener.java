/*
 * Closes the album picker's activity with result code 50000 and an intent that carries no selected
 * pictures.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopAlbumView;

public final class CancelSelectListener implements View.OnClickListener {
	private WeShopAlbumView activity;
	public CancelSelectListener(WeShopAlbumView activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
        // ConfirmSelectListener uses the same code 50000, so only the missing SelectedPics extra
        // marks this result as a cancel.
        WeShopAlbumView.getActivity(activity).setResult(50000, intent);
        WeShopAlbumView.getActivity(activity).finish();
	}
}
