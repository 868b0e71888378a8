/*
 * Holds a row's title and subtitle text views and its image view. The constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class TwoTextImageHolder {
    ImageView image;
    TextView subtitleText;
    TextView titleText;

    TwoTextImageHolder(ModuleItemAdapter adapter) {
    }
}
