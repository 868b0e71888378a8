/*
 * Handles a tap on an order's second action button, the same way as the first button but on
 * actions.get(1). It appends itemid and OID from the first row and toUID from the order, each only
 * when that name is missing from the parameter string, and then launches the action through
 * ItemOpener.
 */
package unnamed;

import android.view.View;

   final class OrderSecondaryActionClickListener implements View.OnClickListener {
       private OrderListAdapter adapter;
       private OrderItem order;
     
       OrderSecondaryActionClickListener(OrderListAdapter adapter, OrderItem order)
       {
        this.adapter = adapter;
        this.order = order;
       }
        
        @Override
        public final void onClick(View v) {
          if (order.actions.get(1).actionParam.indexOf("itemid") < 0)
          {
               order.actions.get(1).actionParam += "&itemid=" + order.rows.get(0).itemId;
          }
            
          if (order.actions.get(1).actionParam.indexOf("OID") < 0)
          {
               order.actions.get(1).actionParam += "&OID=" + order.rows.get(0).orderId;
          }
         
          if (order.actions.get(1).actionParam.indexOf("toUID") < 0)
          {
               order.actions.get(1).actionParam += "&toUID=" + order.toUid;
          }
            
          // The parameter string was changed in place, so the next tap finds every name already
          // present and launches with the same string.
          ItemOpener.launch(this.adapter.activity, order.actions.get(1),null);
        }
   }
