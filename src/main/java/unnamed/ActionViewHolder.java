/*
 * Holds the image and three text views of one row. Neither constructor keeps the adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ActionViewHolder {
    ImageView image;

    TextView titleView;

    TextView subtitleView;

    TextView countView;

    private ActionViewHolder(GalleryAdapter adapter) {}

    ActionViewHolder(GalleryAdapter adapter, byte b) {
        this(adapter);
    }
}
