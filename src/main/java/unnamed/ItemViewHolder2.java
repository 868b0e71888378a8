/*
 * Holds a name view, a detail view and an icon. The byte constructor only delegates, and the
 * adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder2 {
    TextView nameView;

    TextView detailView;

    ImageView iconView;

    private ItemViewHolder2(GalleryAdapter adapter) {}

    ItemViewHolder2(GalleryAdapter adapter, byte b) {
        this(adapter);
    }
}
