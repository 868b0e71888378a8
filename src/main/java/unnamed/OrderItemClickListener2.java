/*
 * Row click handler for OrderDetailAdapter: tapping a goods row opens that row's detailAction
 * through ItemOpener, using the adapter's activity.
 */
package unnamed;

import android.view.View;

final class OrderItemClickListener2 implements View.OnClickListener
{
  private OrderDetailAdapter adapter;
  private OrderInfoRow item;

  OrderItemClickListener2(OrderDetailAdapter paramOrderDetailAdapter, OrderInfoRow paramOrderInfoRow)
  {
    this.adapter = paramOrderDetailAdapter;
    this.item = paramOrderInfoRow;
  }

  @Override
  public final void onClick(View paramView)
  {
    ItemOpener.launch(adapter.activity, this.item.detailAction, null);
  }
}
