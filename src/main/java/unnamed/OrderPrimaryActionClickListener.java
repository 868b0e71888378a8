/*
 * Handles a tap on an order's first action button. Before launching, it appends itemid and OID
 * from the order's first row and toUID from the order to that action's parameter string. Each one
 * is added only if its name does not already appear there, and the string is changed in place on
 * the stored action.
 */
package unnamed;

import android.view.View;

final class OrderPrimaryActionClickListener implements View.OnClickListener {
    private OrderListAdapter adapter;
    private OrderItem order;
    
    OrderPrimaryActionClickListener(OrderListAdapter adapter, OrderItem order)
    {
        this.adapter = adapter;
        this.order = order;
    }
    
    @Override
    public final void onClick(View v) {
       // The checks are case-sensitive substring matches. "a=1" becomes
       // "a=1&itemid=5&OID=9&toUID=3" on the first tap and stays the same on later taps.
       if (order.actions.get(0).actionParam.indexOf("itemid") < 0)
       {
          order.actions.get(0).actionParam += "&itemid=" + order.rows.get(0).itemId;
       }
        
       if (order.actions.get(0).actionParam.indexOf("OID") < 0)
       {
          order.actions.get(0).actionParam += "&OID=" + order.rows.get(0).orderId;
       }
        
       if (order.actions.get(0).actionParam.indexOf("toUID") < 0)
       {
           order.actions.get(0).actionParam += "&toUID=" + order.toUid;
       }
          
       ItemOpener.launch(this.adapter.activity, order.actions.get(0),null);
    }
}
