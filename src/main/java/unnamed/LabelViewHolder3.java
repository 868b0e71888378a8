package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one label row of LabelAdapter2: its text and its sort arrow.
 */
final class LabelViewHolder3 {
    TextView text;
    ImageView arrow;
    final LabelAdapter2 adapter;

    LabelViewHolder3(LabelAdapter2 adapter) {
        this.adapter = adapter;
    }
}
