/*
 * Caches the two image views of one album cell: the photo and its selection mark.
 */
package unnamed;

import android.widget.ImageView;

final class AlbumViewHolder {
	ImageView image;
	ImageView selectedIcon;

    AlbumViewHolder(AlbumAdapter2 adapter) {
    }
}
