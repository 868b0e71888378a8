/*
 * Handles a tap on an album cover row by swapping the activity's main container content for a
 * WeShopAlbumView of the tapped album.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import www.ml43jianfei.client1088793.view.WeShopAlbumCoverView;
import www.ml43jianfei.client1088793.view.WeShopAlbumView;

final class AlbumCoverClickListener implements View.OnClickListener {
	private AlbumCoverAdapter adapter;
	private int position;
	AlbumCoverClickListener(AlbumCoverAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public final void onClick(View v) {
		// Clearing first means the cover list is replaced rather than left beside the album view.
		adapter.activity.mainContainer.removeAllViews();
		// -1 for both sizes is MATCH_PARENT, so the album view fills the container.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
		WeShopAlbumView view = new WeShopAlbumView(adapter.activity);
		view.setLayoutParams(params);
		view.init(adapter.activity, (AlbumData)adapter.albums.get(position), WeShopAlbumCoverView.getAlbumList(adapter.coverView));
		adapter.activity.mainContainer.addView(view);
	}
}
