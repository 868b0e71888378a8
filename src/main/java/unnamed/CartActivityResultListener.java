/*
 * Reloads the cart when an activity result arrives with request code 60123 and result code 10009.
 */
package unnamed;

import android.content.Intent;

import www.ml43jianfei.client1088793.view.WeShopCartView;

public final class CartActivityResultListener implements ActivityResultHandler {
    private WeShopCartView cartView;

    public CartActivityResultListener(WeShopCartView view) {
        cartView = view;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data) {
       // Any other pair of codes is ignored.
       if (requestCode == 60123 && resultCode == 10009) {
           cartView.loadCart();
       }
    }
}
