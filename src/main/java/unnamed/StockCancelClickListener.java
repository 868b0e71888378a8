/*
 * Cancel button of the quantity dialog: it dismisses the dialog held by the order-submit view and
 * leaves the order item's quantity unchanged.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;

final class StockCancelClickListener
  implements View.OnClickListener
{
  private StockDialogClickListener listener;

  StockCancelClickListener(StockDialogClickListener paramStockDialogClickListener)
  {
    listener = paramStockDialogClickListener;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopOrderSubmitView.getDialog(listener.view).dismiss();
  }
}
