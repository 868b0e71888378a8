/*
 * View holder for shop cards, stored in the view tag; besides the views, it keeps statusColor, the
 * label color that carries over between binds of a recycled card.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ShopItemHolder
{

    private ShopItemHolder(GridItemAdapter adapter)
    {
    }

    ShopItemHolder(GridItemAdapter adapter, byte marker)
    {
        this(adapter);
    }

    ImageView icon;
    TextView title;
    TextView status;
    TextView promotionPrice;
    TextView originalPrice;
    int statusColor;
    RelativeLayout itemBar;
}
