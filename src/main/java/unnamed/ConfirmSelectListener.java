/*
 * Returns the album view's selected pictures to the calling activity under the SelectedPics extra,
 * with result code 50000, and then finishes it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopAlbumView;

public final class ConfirmSelectListener implements View.OnClickListener {
	private WeShopAlbumView activity;
	public ConfirmSelectListener(WeShopAlbumView activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
        // putParcelableArrayListExtra needs getSelectedList to return an ArrayList of Parcelable
        // items.
        intent.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedList(activity));
        WeShopAlbumView.getActivity(activity).setResult(50000, intent);
        WeShopAlbumView.getActivity(activity).finish();
	}
}
