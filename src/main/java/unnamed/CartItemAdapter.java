/*
 * Feeds the order cart list with two kinds of rows from one list of OrderGoods. A seller header,
 * marked by a non-null sellerNickName, shows the seller name, the total and a message field. A
 * goods row shows the title, quantity, SKU, price, payment, shipping and discount details. getView
 * picks the layout for each row and inflates a fresh view when the recycled one was built for the
 * other kind. Text typed in the message field reaches the cart view's seller comments through
 * MessageTextWatcher, and focusedPosition, set by FocusOnTouchListener2, restores that field's
 * focus after the list redraws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopOrderCartView;

public final class CartItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private BaseActivity activity;
	/**
	 * The constructor replaces this with the caller's list reference, so the adapter reads that
	 * same list rather than a copy.
	 */
	private ArrayList items = new ArrayList();
	/**
	 * Holds the position of the header row whose message field was last touched, or -1 for none;
	 * getView uses it to give focus back to that field after rows are rebuilt.
	 */
	int focusedPosition = -1;
	final WeShopOrderCartView cartView;
	
	public CartItemAdapter(WeShopOrderCartView view, ArrayList items, BaseActivity activity) {
		super();
		cartView = view;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	@Override
	public final Object getItem(int postion) {
		return items.get(postion);
	}
	
	@Override
	public final long getItemId(int postion) {
		return postion;
	}
	
	@Override
	public final View getView(int postion, View convertView, ViewGroup parent) {
		CartItemViewHolder holder;
		// A fresh holder keeps only the views of the layout chosen, so the other kind's fields
		// stay null; the recycle branch below relies on this to tell the kinds apart.
		if (convertView == null) {
			// Rows with a seller nick name are seller headers, the others are goods rows
			if (((OrderGoods)items.get(postion)).sellerNickName != null) {
				holder = new CartItemViewHolder(cartView);
				convertView = inflater.inflate(www.ml43jianfei.client1088793.R.layout.shop_order_cart_headeritem, null);
				holder.sellerName = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.SellerNickName);
				holder.totalPrice = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.SotalPrice);
				holder.messageInput = (EditText)convertView.findViewById(www.ml43jianfei.client1088793.R.id.txtMessage);
			} else {
				holder = new CartItemViewHolder(cartView);
				convertView = inflater.inflate(www.ml43jianfei.client1088793.R.layout.shop_order_cart_item, null);
				holder.title = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.Title);
				holder.quantity = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.num);
				holder.skuName = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.SkuFullName);
				holder.price = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.Price);
				convertView.findViewById(www.ml43jianfei.client1088793.R.id.ShippingName);
				convertView.findViewById(www.ml43jianfei.client1088793.R.id.PayName);
				holder.shippingType = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.shippingType);
				holder.payType = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.payType);
				holder.discountLayout = (LinearLayout)convertView.findViewById(www.ml43jianfei.client1088793.R.id.discount_yufei_layout);
			}
			convertView.setTag(holder);
		} else {
			holder = (CartItemViewHolder)convertView.getTag();
			// A recycled row of the other kind is inflated anew
			if (((OrderGoods)items.get(postion)).sellerNickName != null && holder.sellerName == null) {
				holder = new CartItemViewHolder(cartView);
				convertView = inflater.inflate(www.ml43jianfei.client1088793.R.layout.shop_order_cart_headeritem, null);
				holder.sellerName = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.SellerNickName);
				holder.totalPrice = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.SotalPrice);
				holder.messageInput = (EditText)convertView.findViewById(www.ml43jianfei.client1088793.R.id.txtMessage);
				convertView.setTag(holder);
			} else if (((OrderGoods)items.get(postion)).sellerNickName == null && holder.title == null) {
				holder = new CartItemViewHolder(cartView);
				convertView = inflater.inflate(www.ml43jianfei.client1088793.R.layout.shop_order_cart_item, null);
				holder.title = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.Title);
				holder.quantity = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.num);
				holder.skuName = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.SkuFullName);
				holder.price = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.Price);
				convertView.findViewById(www.ml43jianfei.client1088793.R.id.ShippingName);
				convertView.findViewById(www.ml43jianfei.client1088793.R.id.PayName);
				holder.shippingType = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.shippingType);
				holder.payType = (TextView)convertView.findViewById(www.ml43jianfei.client1088793.R.id.payType);
				holder.discountLayout = (LinearLayout)convertView.findViewById(www.ml43jianfei.client1088793.R.id.discount_yufei_layout);
				convertView.setTag(holder);
			}
		}
		// From here the holder matches the row kind. For example, position 0 with sellerNickName
		// set and a recycled goods view gets a new header view above, so sellerName is non-null
		// here.
		OrderGoods item = (OrderGoods)items.get(postion);
		if (((OrderGoods)items.get(postion)).sellerNickName != null) {
			holder.sellerName.setText(item.sellerNickName);
			// The total is prefixed with the cart's currency text and formatted to two decimals,
			// so 12.5 is shown as the currency followed by 12.50.
			holder.totalPrice.setText(WeShopOrderCartView.getCurrency(cartView) + String.format("%.2f", new Object[]{
				Double.valueOf(item.totalPrice)
			}));
			// The touch listener records this position when the finger lifts, so focus can be
			// restored on a later redraw.
			holder.messageInput.setOnTouchListener(new FocusOnTouchListener2(this, postion));
			// The watcher left by the previous row bound to this recycled field is removed first;
			// otherwise typing here would also overwrite that older row's seller comment.
			if (holder.messageInput.getTag() instanceof MessageTextWatcher)
				holder.messageInput.removeTextChangedListener((MessageTextWatcher)holder.messageInput.getTag());
			MessageTextWatcher watcher = new MessageTextWatcher(this, item);
			holder.messageInput.addTextChangedListener(watcher);
			// The tag keeps the current watcher so the next bind can find and remove it.
			holder.messageInput.setTag(watcher);
			// Focus is cleared on every bind and given back only to the recorded row, so a
			// recycled field does not keep focus for a different seller.
			holder.messageInput.clearFocus();
			if (focusedPosition != -1 && focusedPosition == postion)
				holder.messageInput.requestFocus();
		} else {
			holder.title.setText(item.title);
			// A fixed unit suffix is appended to the quantity.
			holder.quantity.setText(item.quantity + "件");
			holder.skuName.setText(item.skuFullName);
			holder.price.setText(item.price.format());
			if (item.hasDiscount) {
				holder.discountLayout.setVisibility(View.VISIBLE);
				// The shipping choices for the item's group are looked up in sectionRows by
				// groupId and drawn into the discount layout.
				cartView.renderShippingItems((List)cartView.sectionRows.get(Integer.valueOf(item.groupId)), holder.discountLayout);
			} else
				holder.discountLayout.setVisibility(View.GONE);
			// A pay or shipping type of 0 hides that label; any other value shows the matching
			// name.
			if (item.payType == 0) {
				holder.payType.setVisibility(View.GONE);
			} else {
				holder.payType.setVisibility(View.VISIBLE);
				holder.payType.setText(item.payTypeName);
			}
			if (item.shippingType == 0) {
				holder.shippingType.setVisibility(View.GONE);
			} else {
				holder.shippingType.setVisibility(View.VISIBLE);
				holder.shippingType.setText(item.shippingTypeName);
			}
		}
		return convertView;
	}
}
