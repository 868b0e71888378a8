/*
 * Plain holder for a row's title, subtitle and price text views and its image view. The
 * constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemTextHolder {
    TextView subtitleText;
    TextView priceText;
    ImageView image;
    TextView titleText;

    ItemTextHolder(ModuleItemAdapter adapter) {
    }
}
