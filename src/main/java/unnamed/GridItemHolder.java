/*
 * View holder caching a generic grid cell's icon, title and summary views, stored in the cell's
 * tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridItemHolder
{

    private GridItemHolder(GridItemAdapter adapter)
    {
    }

    GridItemHolder(GridItemAdapter adapter, byte marker)
    {
        this(adapter);
    }

    ImageView icon;
    TextView title;
    TextView summary;
}
