/*
 * Holds the views of one cart row. A header holder fills only sellerName, totalPrice and
 * messageInput, and a goods holder fills only the others, so null fields reveal the row kind.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.ml43jianfei.client1088793.view.WeShopOrderCartView;

public final class CartItemViewHolder {
	LinearLayout discountLayout;
	EditText messageInput;
	TextView payType;
	TextView price;
	TextView quantity;
	TextView sellerName;
	TextView shippingType;
	TextView skuName;
	TextView title;
	TextView totalPrice;

	CartItemViewHolder(WeShopOrderCartView orderCartView) {}
}
