/*
 * Removes one entry from the album's selected list when its strip cell is tapped. For a type 1
 * entry, every album position whose id matches is unmarked first, and the grid is redrawn. The
 * column count, the "n/9" counter and the strip are then updated from the shortened list.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopAlbumView;

final class SelectedPicClickListener implements View.OnClickListener {
	private SelectedPicAdapter adapter;
	private int position;

	SelectedPicClickListener(SelectedPicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		if (((AlbumItem) WeShopAlbumView.getSelectedList(this.adapter.albumView).get(this.position)).type == 1) {
			// Matching is done on string ids, so selectedStates is cleared for every position
			// whose id equals the entry's id.
			for (int temp = 0; temp < WeShopAlbumView.getAlbumData(this.adapter.albumView).imageIds.size(); temp++) {
				String id = WeShopAlbumView.getAlbumData(this.adapter.albumView).imageIds.get(temp) + "";
				if (id.equals(((AlbumItem) WeShopAlbumView.getSelectedList(this.adapter.albumView).get(this.position)).id)) {
					WeShopAlbumView.getAlbumData(this.adapter.albumView).selectedStates.set(temp, false);
				}
			}
			WeShopAlbumView.getAlbumAdapter(this.adapter.albumView).notifyDataSetChanged();
		}
		// Removal must follow the lookup above, since that lookup reads the entry at this
		// position.
		WeShopAlbumView.getSelectedList(this.adapter.albumView).remove(this.position);
		// getCount is read after removal: 4 entries become 3, giving 2 columns and "2/9".
		WeShopAlbumView.applyColumns(this.adapter.albumView, this.adapter.getCount());
		WeShopAlbumView.getCountText(this.adapter.albumView).setText(this.adapter.getCount() + "/9");
		WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
	}
}
