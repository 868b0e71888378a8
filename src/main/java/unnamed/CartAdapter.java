/*
 * Builds the cart list rows from a flat CartItem list in which shop header rows and goods rows are
 * interleaved. Items with a non-null price become goods rows, and the others become shop headers.
 * The constructor resets the cart view's isSelected map to false for every position. getView wires
 * each row to listeners that share the cart view's checked index, dialog and counts, so touching a
 * quantity, opening the quantity dialog and confirming it all act on the same row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopCartView;

public final class CartAdapter extends BaseAdapter {
    BaseActivity activity;
    /**
     * The empty list from the initializer is replaced by the list passed to the constructor, so
     * the adapter and the cart view share one list.
     */
    ArrayList<CartItem> items = new ArrayList<CartItem>();
    private LayoutInflater inflater;

    public CartAdapter(WeShopCartView view, BaseActivity context, ArrayList myItems) {
        super();
        cartView = view;
        activity = context;
        items = myItems;
        inflater = LayoutInflater.from(activity);
        // A fresh map is created for each new adapter, keyed 0 to size minus one, all false. For 5
        // items it holds keys 0 to 4.
        cartView.isSelected = new HashMap();
        for (int i = 0; i < myItems.size(); i++) {
            cartView.isSelected.put(i, false);
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    final WeShopCartView cartView;
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        CartViewHolder holder;
        // rows with a price are goods, the others are shop headers
        if (convertView == null) {
            holder = new CartViewHolder(cartView);
            if (items.get(position).price != null) {
                v = inflater.inflate(R.layout.shop_cart_item, null);
                holder.stockText = (TextView) v.findViewById(R.id.num_tv);
                holder.thumbnail = (ImageView) v.findViewById(R.id.isCheck_iv);
                holder.checkBox = (ImageView) v.findViewById(R.id.imgGood);
                holder.nameText = (TextView) v.findViewById(R.id.title);
                holder.priceText = (TextView) v.findViewById(R.id.SkuFullName);
                holder.countText = (TextView) v.findViewById(R.id.price);
                holder.originalPriceText = (TextView) v.findViewById(R.id.freight);
                holder.countText = (TextView) v.findViewById(R.id.price);
                holder.specText = (TextView) v.findViewById(R.id.delete);
            } else {
                v = inflater.inflate(R.layout.shop_cart_headeritem, null);
                holder.thumbnail = (ImageView) v.findViewById(R.id.chkShop);
                holder.removeText = (TextView) v.findViewById(R.id.txtShop);
            }
            v.setTag(holder);
        } else {
            // A recycled view can be of the other row kind. specText is null only in header
            // holders, and removeText is null only in goods holders. When the kind is wrong, a
            // fresh layout of the right kind is inflated.
            holder = (CartViewHolder) convertView.getTag();
            if (items.get(position).price != null && holder.specText == null) {
                holder = new CartViewHolder(cartView);
                v = inflater.inflate(R.layout.shop_cart_item, null);
                holder.stockText = (TextView) v.findViewById(R.id.num_tv);
                holder.thumbnail = (ImageView) v.findViewById(R.id.isCheck_iv);
                holder.checkBox = (ImageView) v.findViewById(R.id.imgGood);
                holder.nameText = (TextView) v.findViewById(R.id.title);
                holder.priceText = (TextView) v.findViewById(R.id.SkuFullName);
                holder.countText = (TextView) v.findViewById(R.id.price);
                holder.originalPriceText = (TextView) v.findViewById(R.id.freight);
                holder.countText = (TextView) v.findViewById(R.id.price);
                holder.specText = (TextView) v.findViewById(R.id.delete);
                v.setTag(holder);
            } else if (items.get(position).price == null && holder.removeText == null) {
                holder = new CartViewHolder(cartView);
                v = inflater.inflate(R.layout.shop_cart_headeritem, null);
                holder.thumbnail = (ImageView) v.findViewById(R.id.chkShop);
                holder.removeText = (TextView) v.findViewById(R.id.txtShop);
                v.setTag(holder);
            }
        }
        CartItem Item = items.get(position);
        // Only the price decides the row kind, so the binding below must use the same test as the
        // inflation above.
        if (items.get(position).price != null) {
            boolean isSelected = Item.selected;
            if (isSelected) {
                holder.thumbnail.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_checked));
            } else {
                holder.thumbnail.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_unchecked));
            }
            holder.stockText.setText(Item.quantity + "");
            holder.nameText.setText(Item.title);
            // The spec line is hidden when the spec is null or empty, so a blank gap never shows.
            if (Item.spec == null || "".equals(Item.spec)) {
                holder.priceText.setVisibility(View.GONE);
            } else {
                holder.priceText.setVisibility(View.VISIBLE);
                holder.priceText.setText(Item.spec);
            }
            holder.countText.setText(Item.price.format());

            // The same pixel size from DensityUtil.dipToPx(activity, 96) is used both to request
            // the image URL and as the display bounds.
            String url = AddressApi.getImageUrl(activity, Item.imageUrl, DensityUtil.dipToPx(this.activity, 96.0F));
            this.activity.resourceManager.display(activity, url, holder.checkBox, DensityUtil.dipToPx(this.activity, 96.0F), DensityUtil.dipToPx(this.activity, 96.0F), null, 0);

            // The original-price line is always hidden in this adapter.
            holder.originalPriceText.setVisibility(View.GONE);

            // The touch listener records this row as the checked index before the click opens the
            // quantity dialog, and the dialog reads that index.
            holder.stockText.setOnTouchListener(new CartItemTouchListener(this, position));
            holder.stockText.setOnClickListener(new CartNumClickListener(this));
            // Focus is cleared on each bind and given back only to the row at the checked index.
            // -1 means no row is checked.
            holder.stockText.clearFocus();

            if (WeShopCartView.getCheckedIndex(cartView) != -1) {
                if (WeShopCartView.getCheckedIndex(cartView) == position) {
                    holder.stockText.requestFocus();
                }
            }
            holder.thumbnail.setOnClickListener(new CartItemCheckListener(this, Item, position));
            holder.specText.setOnClickListener(new CartDeleteClickListener(this, Item, position));
            // A tap anywhere else on a goods row goes to the item detail listener.
            v.setOnClickListener(new CartItemDetailClickListener(this, Item));
        } else {
            boolean isSelected = Item.selected;
            if (isSelected) {
                holder.thumbnail.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_checked));
            } else {
                holder.thumbnail.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_unchecked));
            }
            holder.removeText.setText(Item.shopName);
            // Header rows get a check listener keyed by position only, unlike goods rows, which
            // also receive the item.
            holder.thumbnail.setOnClickListener(new CartItemCheckClickListener(this, position));
        }
        return v;
    }
}
