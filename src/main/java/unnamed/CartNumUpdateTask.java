package unnamed;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopCartView;

/**
 * Sends the new quantity on its own thread.
 */
final class CartNumUpdateTask implements Runnable {
    final NumConfirmListener parent;

    CartNumUpdateTask(NumConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = this.parent.parent.adapter.activity;
            // Row and count are read when the thread runs, not when confirm was pressed.
            long cartId = ((CartItem) this.parent.parent.adapter.items.get(WeShopCartView.getCheckedIndex(this.parent.parent.adapter.cartView))).cartId;
            int num = WeShopCartView.getCheckedCount(this.parent.parent.adapter.cartView);
            // E.g. cart id 42 and count 3 give "...WsShopCartEditNum.<extension>?cartid=42&Num=3",
            // followed by the shared params.
            String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsShopCartEditNum." + AppConfig.pageExtension + "?cartid=" + cartId + "&Num=" + num + AppConfig.getCommonParams(activity);
            StatusInfo statusInfo = new StatusInfo(NetClient.loadJson(activity, url, 0, true, false).getJsonObject("StatusInfo"));
            // The status is passed on through the view's handler. On any exception nothing is
            // posted.
            WeShopCartView.getHandler(this.parent.parent.adapter.cartView).post(new CartUpdateTask(this, statusInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
