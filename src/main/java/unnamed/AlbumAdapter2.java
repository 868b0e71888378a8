/*
 * Drives the photo-picker grid of a WeShopAlbumView, reading image ids and per-position selection
 * flags from the view's album data. Cell 0 is always a camera button handled by
 * CameraClickListener, and every other cell loads its image by id and toggles selection through
 * AlbumItemClickListener. Views are recycled through an AlbumViewHolder kept as the view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopAlbumView;

public final class AlbumAdapter2 extends BaseAdapter {
	@Override
	public final Object getItem(int position) {
		// Ids are stored boxed, so the element is cast back to Integer. A position outside
		// imageIds throws.
		Integer id = (Integer) WeShopAlbumView.getAlbumData(albumView).imageIds.get(position);
		return id;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

    @Override
    public final int getCount() {
        return WeShopAlbumView.getAlbumData(albumView).imageIds.size();
    }

    final WeShopAlbumView albumView;
    public AlbumAdapter2(WeShopAlbumView view) {
        super();
        albumView = view;
    }

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        int imgId = (Integer) WeShopAlbumView.getAlbumData(this.albumView).imageIds.get(position);
        View v = convertView;
        AlbumViewHolder holder;
		// A recycled view with no tag is treated like a new one and inflated again.
		if (v == null || v.getTag() == null) {
			holder = new AlbumViewHolder(this);
			v = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(R.layout.shop_album_item, null);
			holder.image = (ImageView) v.findViewById(R.id.imgItem);
			// Cells are square, a quarter of the screen width: a width of 1080 gives 270 by 270.
			// The size is set only when a cell is inflated.
			holder.image.getLayoutParams().width = WeShopAlbumView.getActivity(albumView).screenWidth / 4;
			holder.image.getLayoutParams().height = WeShopAlbumView.getActivity(albumView).screenWidth / 4;
			holder.selectedIcon = (ImageView) v.findViewById(R.id.imgSelected);
			v.setTag(holder);
		} else {
			holder = (AlbumViewHolder) v.getTag();
		}
		
		// the first cell opens the camera
		if (position == 0) {
			// Cell 0 shows the camera icon whatever id sits at index 0, and it never shows a
			// selection mark.
			holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.image.setImageResource(R.drawable.icon_shop_camera);
			holder.selectedIcon.setVisibility(View.GONE);
			holder.image.setOnClickListener(new CameraClickListener(this));
		} else {
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Each bind attaches a new listener, so the listener always holds this cell's current
			// position and id.
			WeShopAlbumView.getActivity(this.albumView).resourceManager.display(WeShopAlbumView.getActivity(this.albumView), imgId + "", holder.image, null, 0, 0, null, 5);
			holder.image.setOnClickListener(new AlbumItemClickListener(this, holder, position, imgId));
			// The selection mark is updated only for a nonzero id.
			if (imgId != 0) {
				// The click listener reads this visibility to choose select or deselect.
				if ((Boolean) WeShopAlbumView.getAlbumData(this.albumView).selectedStates.get(position)) {
					holder.selectedIcon.setVisibility(View.VISIBLE);
				} else {
					holder.selectedIcon.setVisibility(View.GONE);
				}
			}
		}
		return v;
	}
}
