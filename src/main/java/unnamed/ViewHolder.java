/*
 * Caches a menu bar row's icon and label so that reused rows skip findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    ImageView icon;
    TextView label;
}
