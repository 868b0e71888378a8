/*
 * Caches a label row's arrow and text views for LabelAdapter's view recycling.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class LabelViewHolder2 {
	ImageView arrowView;
	TextView textView;

	LabelViewHolder2(LabelAdapter labeladapter) {
	}
}
