/*
 * Caches one label row's text and arrow views for recycling.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class LabelViewHolder {

    TextView textView;

    ImageView arrowView;

    LabelViewHolder(LabelListAdapter adapter) {}
}
