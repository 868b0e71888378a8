/*
 * Caches one album cover row's image and text views for reuse by AlbumCoverAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import www.ml43jianfei.client1088793.view.WeShopAlbumCoverView;

public final class AlbumCoverHolder {
	ImageView cover;
	TextView info;
	AlbumCoverHolder(WeShopAlbumCoverView view) {}
}
