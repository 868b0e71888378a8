/*
 * Caches a menu-bar row's icon and label views, stored as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder3 {
		ImageView icon;
		TextView name;

		ViewHolder3(MenuBarAdapter2 adapter) {
		}
}
