/*
 * Caches a label row's text and arrow views so that LabelListAdapter2 can rebind a recycled row
 * without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class LabelHolder {
	TextView textView;
	ImageView arrowView;

	LabelHolder(LabelListAdapter2 adapter) {
	}
}
