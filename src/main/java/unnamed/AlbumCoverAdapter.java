/*
 * Backs a grid or list of album covers. Each row shows an album's cover picture and its title with
 * a picture count. Tapping a row replaces the activity's main container with that album's view.
 * Rows are recycled through an AlbumCoverHolder stored as the view tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopAlbumCoverView;

/**
 * Index 0 of an album's imageIds list is neither shown nor counted. The cover is index 1 and the
 * count is size minus one.
 */
public final class AlbumCoverAdapter extends BaseAdapter {
	public List albums;
	public BaseActivity activity;
	final WeShopAlbumCoverView coverView;
	
	public AlbumCoverAdapter(WeShopAlbumCoverView coverView, List albums,
			BaseActivity activity) {
		this.coverView = coverView;
		this.albums = albums;
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return albums.size();
	}

	@Override
	public final Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AlbumCoverHolder holder;
		AlbumData album = (AlbumData) albums.get(position);
		// A recycled row is reused only if it carries a holder tag. Otherwise a fresh row is
		// inflated and its child views are cached in a new holder.
		if (convertView != null && convertView.getTag() != null) {
			holder = (AlbumCoverHolder)convertView.getTag();
		} else {
			holder = new AlbumCoverHolder(coverView);
			convertView = LayoutInflater.from(activity).inflate(R.layout.shop_albumcover_item, null);
			holder.cover = (ImageView)convertView.findViewById(R.id.coverAvatar);
			holder.info = (TextView)convertView.findViewById(R.id.coverInfo);
			convertView.setTag(holder);
		}
		// Both the size check and the null check must pass before index 1 is read. Otherwise the
		// camera icon is shown in place of a cover.
		if (album.imageIds.size() > 1 && album.imageIds.get(1) != null) {
			activity.resourceManager.display(activity, "" + album.imageIds.get(1), holder.cover, null, 0, 0, null, 5);
		} else {
			holder.cover.setImageResource(R.drawable.icon_shop_camera);
		}
		// Example: an album titled "Trip" whose imageIds has 4 entries shows "Trip(3)".
		holder.info.setText(album.title + "(" + (album.imageIds.size() - 1) + ")");
		// A new listener is attached on every bind so that a recycled row opens the album at its
		// current position, not the one it was first built for.
		convertView.setOnClickListener(new AlbumCoverClickListener(this, position));
		return convertView;
	}
}
