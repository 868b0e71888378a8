/*
 * Holder for a product row's views: name, price, original price, sales, badge, tag and info texts,
 * plus icon, cover and thumbnail images and a relative-layout container.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ModuleItemHolder {
    TextView tagText;
    RelativeLayout container;
    ImageView iconImage;
    TextView salesText;
    TextView badgeText;
    ImageView coverImage;
    TextView nameText;
    TextView priceText;
    ImageView thumbImage;
    TextView infoText;
    TextView originalPriceText;

    ModuleItemHolder(ModuleItemAdapter adapter) {
    }
}
