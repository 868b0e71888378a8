/*
 * Handles a tap on an order row by launching that order's item action through ItemOpener, from the
 * activity held by the adapter.
 */
package unnamed;

import android.view.View;

final class OrderItemClickListener implements View.OnClickListener {
    private OrderListAdapter adapter;
    private OrderItem order;
    
    OrderItemClickListener(OrderListAdapter adapter, OrderItem order)
    {
        this.adapter = adapter;
        this.order = order;
    }
    
    @Override
    public final void onClick(View v) {
        ItemOpener.launch(this.adapter.activity, this.order.itemAction,null);
    }
}
