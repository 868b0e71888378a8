/*
 * Holds a grid item's icon and title views so BottomGridAdapter can reuse inflated rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder2 {
	ImageView icon;
	TextView  title;
}
