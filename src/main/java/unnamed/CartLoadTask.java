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
            // A null result or missing status throws here; the error is then shown in a dialog
            // and no refresh follows.
            cartInfo = DataLoader.loadShopCartList(WeShopCartView.getActivity(cartView));

            // On failure the server's status message is shown in a dialog whose only button closes
            // it.
            if (cartInfo.status.success) {
                WeShopCartView.setCartData(cartView, cartInfo);
                WeShopCartView.refreshView(cartView);
            } else {
                showError(cartInfo.status.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showError(e.toString());
        }
    }

    /** This runs on its own thread, so the dialog is shown through the view's handler. */
    private void showError(final String message) {
        WeShopCartView.getHandler(cartView).post(new Runnable() {
            public void run() {
                new AlertDialog.Builder(WeShopCartView.getActivity(cartView)).setIcon(R.drawable.icon32x32)
                        .setTitle(R.string.prompt).setMessage(message)
                        .setNeutralButton(R.string.close, new CartErrorDialogListener(CartLoadTask.this)).show();
            }
        });
    }
}
