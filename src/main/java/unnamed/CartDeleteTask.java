/*
 * Sends the delete request for one cart item on a worker thread. It reports the outcome through
 * the cart view's handler: a successful status posts the row removal, and any other status posts a
 * refresh that carries the server response.
 */
package unnamed;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopCartView;

final class CartDeleteTask implements Runnable {
    final ConfirmDeleteListener confirmListener;

    CartDeleteTask(ConfirmDeleteListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public final void run() {
        try {
            // The id is parsed from its string form. A value that isn't a plain integer throws
            // NumberFormatException, which the catch below only prints.
            long cartId = Long.parseLong("" + this.confirmListener.deleteListener.item.cartId);
            BaseActivity activity = this.confirmListener.deleteListener.adapterHolder.activity;
            // The URL is the server base, the delete path with the configured page extension, the
            // cartid query, and then the shared common parameters.
            String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsShopCartDel." + AppConfig.pageExtension + "?cartid=" + cartId + AppConfig.getCommonParams(activity);
            DeleteResult response = new DeleteResult(NetClient.loadJson(activity, url, 0, true, false));
            if(response.status.success) {
                WeShopCartView.getHandler(confirmListener.deleteListener.adapterHolder.cartView).post(new CartItemRemoveRunnable(this));
            } else {
                WeShopCartView.getHandler(confirmListener.deleteListener.adapterHolder.cartView).post(new CartRefreshRunnable(this, response));
            }

        } catch (Exception e) {
            // Any failure, whether network or parsing, is only printed. Nothing is posted, so the
            // row stays as it was.
            e.printStackTrace();
        }
    }
}
