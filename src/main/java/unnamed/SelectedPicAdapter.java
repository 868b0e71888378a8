/*
 * Shows the selected-photo strip of a WeShopAlbumView from its selected list. The list always
 * holds one trailing entry that is not shown. Each cell removes its entry through
 * SelectedPicClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopAlbumView;

public final class SelectedPicAdapter extends BaseAdapter {
	@Override
	public final Object getItem(int position) {
		return WeShopAlbumView.getSelectedList(this.albumView).get(position);
	}

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getCount() {
        // The last entry is left out: 4 entries show 3 cells.
        return WeShopAlbumView.getSelectedList(this.albumView).size() - 1;
    }

    final WeShopAlbumView albumView;
    public SelectedPicAdapter(WeShopAlbumView view) {
        super();
        albumView = view;
    }

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AlbumItem item = (AlbumItem) WeShopAlbumView.getSelectedList(this.albumView).get(position);

		if (item == null) {
			return convertView;
		}
		View itemView = convertView;
        ImageView pic;
		if (convertView == null || convertView.getTag() == null) {
			itemView = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(R.layout.shop_selectedpic_item, null);
			pic = (ImageView) itemView.findViewById(R.id.avatar);
			// The tag holds the ImageView itself rather than a holder.
			itemView.setTag(pic);
		} else {
			pic = (ImageView) convertView.getTag();
		}
		// Only type 1 entries, the kind AlbumItemClickListener creates, load an image, using the
		// id as the resource key.
		if (item.type == 1) {
            WeShopAlbumView.getActivity(this.albumView).resourceManager.display(WeShopAlbumView.getActivity(this.albumView), "" + item.id, pic, null, 0, 0, null, 5);
		}
		// A new listener is attached on each bind so it carries the current position.
		itemView.setOnClickListener(new SelectedPicClickListener(this, position));
		return itemView;
	}
}
