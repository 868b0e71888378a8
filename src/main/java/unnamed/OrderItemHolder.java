/*
 * Caches the text views and the image view of one order row; the order view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import www.ml43jianfei.client1088793.view.WeShopMyOrderView;

/**
 * 
 * 我的订单ITEM
 * 
 */
public final class OrderItemHolder {
	TextView remarkText;
	TextView priceText;
	TextView nameText;
	TextView countText;
	TextView statusText;
	TextView dateText;
	TextView totalText;
	ImageView imageView;

	OrderItemHolder(WeShopMyOrderView orderView) {
	}
}
