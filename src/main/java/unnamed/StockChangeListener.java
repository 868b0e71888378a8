/*
 * Records each value from the quantity range as the order view's selected count and shows a fixed
 * toast when that value exceeds the item's stock. The value is stored before the comparison, so a
 * count above stock stays selected.
 */
package unnamed;

import android.widget.Toast;

import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;

final class StockChangeListener
  implements ValueListener
{
  private StockDialogClickListener listener;

  StockChangeListener(StockDialogClickListener paramStockDialogClickListener)
  {
    listener = paramStockDialogClickListener;
  }

  @Override
  public final void onValueChanged(int paramInt)
  {
    WeShopOrderSubmitView.setSelectedIndex(listener.view, paramInt);
    if (paramInt > WeShopOrderSubmitView.getOrderItem(listener.view).stock)
    {
      Toast.makeText(WeShopOrderSubmitView.getActivity(listener.view), "库存不足", Toast.LENGTH_SHORT).show();
      return;
    }
  }
}
