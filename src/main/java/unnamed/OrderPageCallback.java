package unnamed;

import www.ml43jianfei.client1088793.view.WeShopMyOrderView;

/**
 * Hands a freshly loaded order list (after an order was closed) to the order list page, which shows
 * it in place of the old rows.
 */
public final class OrderPageCallback {
    private WeShopMyOrderView view;

    public OrderPageCallback(WeShopMyOrderView view) {
        this.view = view;
    }

    public final void onLoad(MyOrderResult orderData) {
        view.updateOrders(orderData);
    }
}
