/*
 * Caches a module row's image, caption and optional divider. The byte overload only forwards to
 * the private constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ModuleItemViewHolder {
    ImageView image;
    TextView text;
    View divider;

    private ModuleItemViewHolder(ModuleAdapter adapter) {
    }

    ModuleItemViewHolder(ModuleAdapter adapter, byte ignored) {
        this(adapter);
    }
}
