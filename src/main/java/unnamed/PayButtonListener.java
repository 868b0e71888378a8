/*
 * Handler for a goods row's first button. It launches the row's actions.get(0), the same entry
 * whose title the adapter put on that button.
 */
package unnamed;

import android.view.View;

final class PayButtonListener implements View.OnClickListener
{
  private OrderDetailAdapter adapter;
  private OrderInfoRow item;

  PayButtonListener(OrderDetailAdapter paramOrderDetailAdapter, OrderInfoRow paramOrderInfoRow)
  {
    this.adapter = paramOrderDetailAdapter;
    this.item = paramOrderInfoRow;
  }

  @Override
  public final void onClick(View paramView)
  {
    ItemOpener.launch(adapter.activity, this.item.actions.get(0), null);
  }
}
