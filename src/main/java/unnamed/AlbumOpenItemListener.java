/*
 * Opens AlbumActivity on the item's pictures whenever an entry in the attached adapter view is
 * tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import www.ml43jianfei.client1088793.AlbumActivity;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class AlbumOpenItemListener implements AdapterView.OnItemClickListener {
	private WeShopDetailPageView view;
	public AlbumOpenItemListener(WeShopDetailPageView view) {
		this.view = view;
	}
	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(view), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// The whole picture list is sent as a String array whichever entry was tapped, because the
		// click position is not used.
		intent.putExtra("piclist", WeShopDetailPageView.getDetailData(view).itemInfo.pictures.toArray(new String[0]));
		WeShopDetailPageView.getActivity(view).startActivity(intent);
	}
}
