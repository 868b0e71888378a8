/*
 * Toggles one album image in or out of the view's selected list and keeps the grid flags, the
 * selected strip and the counter in step. The selected list always holds one trailing entry more
 * than the count shown. Ten entries therefore means nine picks, and a tap past that plays the out
 * animation on the ensure layout instead of selecting.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopAlbumView;

final class AlbumItemClickListener implements View.OnClickListener {
	private AlbumAdapter2 adapter;
	private AlbumViewHolder holder;
	private int position;
	private int imageId;
	
	AlbumItemClickListener(AlbumAdapter2 adapter,AlbumViewHolder holder ,int position,int imageId) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.imageId = imageId;
	}

	@Override
	public final void onClick(View view) {
		// Selection state is read from the holder's icon visibility, which the adapter sets from
		// selectedStates.
		if (this.holder.selectedIcon.getVisibility() == View.GONE || this.holder.selectedIcon.getVisibility() == View.INVISIBLE) {
			// With 10 entries, nine picks plus the trailing entry, the text already reads "9/9",
			// so nothing is added.
			if (WeShopAlbumView.getSelectedList(this.adapter.albumView).size() >= 10) {
				WeShopAlbumView.getEnsureLayout(this.adapter.albumView).startAnimation(WeShopAlbumView.getOutAnimation(this.adapter.albumView));
			} else {
				this.holder.selectedIcon.setVisibility(View.VISIBLE);
				this.holder.selectedIcon.startAnimation(WeShopAlbumView.getInAnimation(this.adapter.albumView));
				WeShopAlbumView.getAlbumData(this.adapter.albumView).selectedStates.set(this.position, true);
				AlbumItem item = new AlbumItem();
				item.id = this.imageId + "";
				item.type = 1;
				item.state = 0;
				// New picks go to index 0, which keeps the uncounted entry last.
				WeShopAlbumView.getSelectedList(this.adapter.albumView).add(0, item);
				WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
			}
		} else {
			this.holder.selectedIcon.setVisibility(View.GONE);
			WeShopAlbumView.getAlbumData(this.adapter.albumView).selectedStates.set(this.position, false);
			// The bound stops before the last index, so the trailing entry is never compared or
			// removed. If the id is not found, nothing is removed.
			for (int temp = 0; temp < WeShopAlbumView.getSelectedList(this.adapter.albumView).size() - 1; temp++) {
				if (((AlbumItem) WeShopAlbumView.getSelectedList(this.adapter.albumView).get(temp)).id.equals(this.imageId + "")) {
					WeShopAlbumView.getSelectedList(this.adapter.albumView).remove(temp);
					break;
				}
			}
			WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
		}
		// The counter shows size minus one: 4 entries give "3/9". applyColumns gets the same
		// number.
		WeShopAlbumView.getCountText(this.adapter.albumView).setText(WeShopAlbumView.getSelectedList(this.adapter.albumView).size() - 1 + "/9");
        WeShopAlbumView.applyColumns(this.adapter.albumView, WeShopAlbumView.getSelectedList(this.adapter.albumView).size() - 1);
	}
}
