/*
 * Caches a row's child views; dividerView is set only when the style shows a divider.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ArticleViewHolder {
    TextView titleView;
    ImageView iconView;
    TextView dateView;
    TextView summaryView;
    View dividerView;
}
