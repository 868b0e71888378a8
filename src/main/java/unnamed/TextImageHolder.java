/*
 * Holds a row's title text view and image view. The constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class TextImageHolder {
    ImageView image;
    TextView titleText;

    TextImageHolder(ModuleItemAdapter adapter) {
    }
}
