/*
 * View holder for ItemListAdapter rows, caching a row's icon, texts, arrow, badge, loading text
 * and action bar; the package-visible constructor only delegates to the private one.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FullItemHolder
{

    private FullItemHolder(ItemListAdapter adapter)
    {
    }

    FullItemHolder(ItemListAdapter adapter, byte marker)
    {
        this(adapter);
    }

    ImageView icon;
    TextView title;
    TextView summary;
    TextView detailText;
    TextView subtitle;
    TextView priceText;
    TextView timeText;
    ImageView arrow;
    ImageView badge;
    TextView loadingText;
    RelativeLayout actionBar;
}
