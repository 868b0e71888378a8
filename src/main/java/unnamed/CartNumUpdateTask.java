/*
 * Sends one cart quantity update to the server on a background thread. The row index and the new
 * count are copied from the cart view when the task is built. The JSON reply's StatusInfo is then
 * handed to CartUpdateTask on the cart view's handler.
 */
package unnamed;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopCartView;

final class CartNumUpdateTask implements Runnable {
    final NumConfirmListener parent;
    /**
     * Both values are final so later changes to the cart view's checked index or count cannot
     * alter this request.
     */
    private final int checkedIndex;
    private final int checkedNum;

    CartNumUpdateTask(NumConfirmListener parent) {
        this.parent = parent;
        this.checkedIndex = WeShopCartView.getCheckedIndex(parent.parent.adapter.cartView);
        this.checkedNum = WeShopCartView.getCheckedCount(parent.parent.adapter.cartView);
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = this.parent.parent.adapter.activity;
            // Row and count are read when the task is created, not when the thread runs.
            long cartId = this.parent.parent.adapter.items.get(this.checkedIndex).cartId;
            int num = this.checkedNum;
            // For cartId 42 and num 3, the query is "?cartid=42&Num=3" followed by the common
            // parameters.
            String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsShopCartEditNum." + AppConfig.pageExtension + "?cartid=" + cartId + "&Num=" + num + AppConfig.getCommonParams(activity);
            StatusInfo statusInfo = new StatusInfo(NetClient.loadJson(activity, url, 0, true, false).getJsonObject("StatusInfo"));
            // The result goes through the handler so CartUpdateTask runs on the thread that owns
            // that handler, not on this one.
            WeShopCartView.getHandler(this.parent.parent.adapter.cartView).post(new CartUpdateTask(this, statusInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
