/*
 * Caches a shop row's views and the status color chosen for it, so ListItemAdapter can rebind a
 * recycled row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopViewHolder
{
	// variables
	int color;
	TextView status;
	ImageView source;
	TextView title;
	TextView originalPrice;
	TextView promotionPrice;
	TextView dealNumber;
	ImageView icon;
	
	
	// construction
	private ShopViewHolder(ListItemAdapter adapter)
	{
	}
	
	ShopViewHolder(ListItemAdapter adapter, byte marker)
	{
		this(adapter);
	}
}
