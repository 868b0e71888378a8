/*
 * Toggles a goods row's checkbox and keeps the running total, the group header's check state and
 * the select-all icon in step with it. Unchecking subtracts price times quantity and clears the
 * nearest header above. Checking adds that amount and checks the header only when every other row
 * of the group is already checked. Afterwards it writes the list back to the cart view, redraws
 * the total and refreshes the adapter.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopCartView;

/**
 * Toggles one goods row. In the list, an entry whose price is null is a group header. The
 * isSelected map and each item's selected flag are always written together.
 */
final class CartItemCheckListener implements View.OnClickListener{
    private CartAdapter adapterHolder;
    private CartItem item;
    private int position;

    CartItemCheckListener(CartAdapter adapterHolder, CartItem item, int position) {
        this.adapterHolder = adapterHolder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if(this.item.selected) {
            this.adapterHolder.cartView.isSelected.put(this.position,false);
            adapterHolder.items.get(this.position).selected = false;
            // The price amount is a decimal string. For example, amount "12.50" with quantity 2
            // takes 25.0 off the total.
            WeShopCartView.setTotal(adapterHolder.cartView,Double.valueOf(WeShopCartView.getTotal(adapterHolder.cartView).doubleValue() - Double.parseDouble(this.item.price.amount) * (double)this.item.quantity));
            // One unchecked row makes its group incomplete, so the nearest header above is
            // unchecked. The loop stops at the first price-less entry.
            int i  = this.position - 1;

            while(i >= 0) {
                if(adapterHolder.items.get(i).price == null) {
                    this.adapterHolder.cartView.isSelected.put(i,false);
                    adapterHolder.items.get(i).selected = false;
                    break;
                }

                --i;
            }

            // One unchecked row also means the cart can't be fully selected, so the select-all
            // icon is reset in every case.
            WeShopCartView.getSelectAllIcon(adapterHolder.cartView).setImageDrawable(adapterHolder.activity.getResources().getDrawable(R.drawable.icon_unchecked));
        } else {
            this.adapterHolder.cartView.isSelected.put(this.position,true);
            adapterHolder.items.get(this.position).selected = true;
            WeShopCartView.setTotal(adapterHolder.cartView,Double.valueOf(WeShopCartView.getTotal(adapterHolder.cartView).doubleValue() + Double.parseDouble(this.item.price.amount) * (double)this.item.quantity));
            // Are the following items of the same group (up to the next header) all selected?
            boolean restSelected = true;
            // For the last row, restSelected stays true. The forward scan also ends true when it
            // reaches the end of the list or the next header, and false at the first unchecked
            // row.
            if(this.position != adapterHolder.items.size() - 1) {
                int next = this.position + 1;

                while(true) {
                    if(next < adapterHolder.items.size()) {
                        if(adapterHolder.items.get(next).price == null) {
                            restSelected = true;
                            break;
                        }

                        if(adapterHolder.items.get(next).selected) {
                            ++next;
                            continue;
                        }

                        restSelected = false;
                        break;
                    }

                    restSelected = true;
                    break;
                }
            }

            // Walk back to the group header (an entry without a price), checking the preceding items are selected.
            int headerIndex = this.position - 1;

            // The upward scan skips checked priced rows, stops at an unchecked priced row with
            // headerIndex -1, and takes the first price-less entry as the header. Example: in [H0,
            // A1 checked, B2, C3 checked, H4], checking B2 finds C3 checked and then H4, so
            // restSelected is true. Going up, A1 is checked and H0 is the header, so H0 gets
            // checked.
            boolean headerFound;
            while(true) {
                if(headerIndex < 0) {
                    headerFound = false;
                    break;
                }

                if(adapterHolder.items.get(headerIndex).selected && adapterHolder.items.get(headerIndex).price != null) {
                    headerFound = true;
                } else {
                    if(!adapterHolder.items.get(headerIndex).selected && adapterHolder.items.get(headerIndex).price != null) {
                        headerIndex = -1;
                        headerFound = false;
                        break;
                    }

                    if(adapterHolder.items.get(headerIndex).price == null) {
                        headerFound = true;
                        break;
                    }
                }

                --headerIndex;
            }

            // The cart can only be fully selected once a header turns checked, so isAllSelected is
            // consulted only on this path.
            if(headerFound && restSelected && headerIndex >= 0) {
                this.adapterHolder.cartView.isSelected.put(headerIndex,true);
                adapterHolder.items.get(headerIndex).selected = true;
                if(WeShopCartView.isAllSelected(adapterHolder.cartView)) {
                    WeShopCartView.getSelectAllIcon(adapterHolder.cartView).setImageDrawable(adapterHolder.activity.getResources().getDrawable(R.drawable.icon_checked));
                }
            }
        }

        WeShopCartView.setCartItems(adapterHolder.cartView, this.adapterHolder.items);
        // Math.abs means a slightly negative total, which repeated double additions and
        // subtractions can leave, is shown without a minus sign.
        WeShopCartView.getTotalText(adapterHolder.cartView).setText("" + DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotal(adapterHolder.cartView).doubleValue())));
        // The adapter is taken from WeShopCartView's static getter, not from adapterHolder.
        WeShopCartView.getAdapter().notifyDataSetChanged();
    }
}
