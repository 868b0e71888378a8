/*
 * Switches the album screen to the album-cover list. It replaces the main container's content with
 * a WeShopAlbumCoverView initialised from the current selection, applies one column, and sets the
 * title to the selectalbum string.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopAlbumCoverView;
import www.ml43jianfei.client1088793.view.WeShopAlbumView;

public final class SelectAlbumListener implements View.OnClickListener {
	private WeShopAlbumView view;
	public SelectAlbumListener(WeShopAlbumView view) {
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		WeShopAlbumView.getActivity(view).mainContainer.removeAllViews();
		// -1 for both sizes is MATCH_PARENT, so the cover view fills the container.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
		WeShopAlbumCoverView coverView = new WeShopAlbumCoverView(WeShopAlbumView.getActivity(view));
		coverView.setLayoutParams(params);
		coverView.init(WeShopAlbumView.getActivity(view), WeShopAlbumView.getSelectedList(view));
		WeShopAlbumView.getActivity(view).mainContainer.addView(coverView);
		WeShopAlbumView.applyColumns(view, 1);
		WeShopAlbumView.getActivity(view).setTitleAndList(WeShopAlbumView.getActivity(view).getString(R.string.selectalbum), null);
	}
}
