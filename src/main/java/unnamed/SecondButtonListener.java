/*
 * Handler for a goods row's second button. It launches actions.get(1), matching the title
 * OrderDetailAdapter set on button 2.
 */
package unnamed;

import android.view.View;

final class SecondButtonListener
  implements View.OnClickListener
{
  private OrderDetailAdapter adapter;
  private OrderInfoRow item;

  SecondButtonListener(OrderDetailAdapter paramOrderDetailAdapter, OrderInfoRow paramOrderInfoRow)
  {
    this.adapter = paramOrderDetailAdapter;
    this.item = paramOrderInfoRow;
  }

  @Override
  public final void onClick(View paramView)
  {
    ItemOpener.launch(adapter.activity, this.item.actions.get(1), null);
  }
}
