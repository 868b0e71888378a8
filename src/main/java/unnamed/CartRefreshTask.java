/*
 * Rebuilds the cart list from the cart view's loaded data. An empty cart shows the isEmpty view
 * and hides the header, footer and list. Otherwise the shops are flattened into one CartItem list,
 * with a header row for each shop followed by that shop's goods, and a new CartAdapter is
 * installed on the list view.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopCartView;

public final class CartRefreshTask implements Runnable {
    private WeShopCartView cartView;

    public CartRefreshTask(WeShopCartView view) {
       cartView = view;
    }

    @Override
    public final void run() {
        // && binds tighter than ||, so this reads: shops is null, or the status succeeded with no
        // shops. A failed status with an empty list takes the else branch and shows an empty list.
        if (WeShopCartView.getCartData(cartView).shops == null || WeShopCartView.getCartData(cartView).status.success && WeShopCartView.getCartData(cartView).shops.size() == 0) {
            cartView.findViewById(R.id.isEmpty).setVisibility(View.VISIBLE);
            cartView.findViewById(R.id.headerLayout).setVisibility(View.GONE);
            cartView.findViewById(R.id.footerLayout).setVisibility(View.GONE);
            cartView.findViewById(R.id.lvGoods).setVisibility(View.GONE);
        } else {
            ArrayList shops = WeShopCartView.getCartData(cartView).shops;
            // A new list is made each refresh, so older adapters keep their own copy.
            WeShopCartView.setCartItems(cartView, new ArrayList());
            // flatten shops into a header row followed by the shop's items
            for (int i = 0; i < shops.size(); i++) {
                // The header item gets only shop fields, and the adapter treats it as a header
                // when its price is null.
                CartItem sItem = new CartItem();
                sItem.shopId = ((CartShop) shops.get(i)).shopId;
                sItem.shopName = ((CartShop) shops.get(i)).shopName;
                // The shop's stock is copied onto the header row.
                sItem.stock = ((CartShop) shops.get(i)).stock;
                WeShopCartView.getCartItems(cartView).add(sItem);

                for (int j = 0; j < ((CartShop) shops.get(i)).items.size(); j++) {
                    CartItem Item = ((CartShop) shops.get(i)).items.get(j);
                    WeShopCartView.getCartItems(cartView).add(Item);
                }
            }

            // The total is reset to "0.00" because the new adapter starts with every isSelected
            // entry false.
            WeShopCartView.getTotalText(cartView).setText("0.00");
            // A new adapter also rebuilds the isSelected map for the new positions.
            WeShopCartView.setAdapter(new CartAdapter(cartView, WeShopCartView.getActivity(cartView), WeShopCartView.getCartItems(cartView)));
            WeShopCartView.getListView(cartView).setAdapter(WeShopCartView.getAdapter());
        }
    }
}
