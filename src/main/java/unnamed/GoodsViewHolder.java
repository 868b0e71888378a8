/*
 * Row holder stored in a goods row's tag, so that getView can reuse the row's icon and text views
 * without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {
	ImageView icon;
	TextView text;

	private GoodsViewHolder(GoodsAdapter goodsAdapter) {
	}

	GoodsViewHolder(GoodsAdapter goodsAdapter, byte b) {
		this(goodsAdapter);
	}
}
