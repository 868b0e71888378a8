/*
 * Holds the image and text views of one cart row. The constructor ignores its argument and sets no
 * field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import www.ml43jianfei.client1088793.view.WeShopCartView;

public final class CartViewHolder {
	ImageView checkBox;
	ImageView thumbnail;
	TextView nameText;
	TextView priceText;
	TextView originalPriceText;
	TextView specText;
	TextView stockText;
	TextView countText;
	TextView removeText;				

	CartViewHolder(WeShopCartView view) {
	}
}
