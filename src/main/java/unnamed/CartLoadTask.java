package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopCartView;

public final class CartLoadTask implements Runnable {
    private WeShopCartView cartView;

    public CartLoadTask(WeShopCartView view) {
        cartView = view;
    }

    @Override
    public final void run() {
        ApiResult cartInfo = null;
        try {
            // A null result or missing status throws here and is only printed, so no dialog or
            // refresh follows.
            cartInfo = DataLoader.loadShopCartList(WeShopCartView.getActivity(cartView));

            // On failure the server's status message is shown in a dialog whose only button closes
            // it.
            if (cartInfo.status.success) {
                WeShopCartView.setCartData(cartView, cartInfo);
                WeShopCartView.refreshView(cartView);
            } else {
                new AlertDialog.Builder(WeShopCartView.getActivity(cartView)).setIcon(R.drawable.icon32x32)
                        .setTitle(R.string.prompt).setMessage(cartInfo.status.message)
                        .setNeutralButton(R.string.close, new CartErrorDialogListener(this)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
