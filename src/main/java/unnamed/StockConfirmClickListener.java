/*
 * Applies the selected quantity when the dialog's confirm button is tapped: it closes the dialog,
 * recomputes the order total, and writes the quantity to the order item and the count text.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;

final class StockConfirmClickListener
  implements View.OnClickListener
{
  private StockDialogClickListener listener;

  StockConfirmClickListener(StockDialogClickListener paramStockDialogClickListener)
  {
    listener = paramStockDialogClickListener;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopOrderSubmitView.getDialog(listener.view).dismiss();
    WeShopOrderSubmitView localWeShopOrderSubmitView = listener.view;
    // The total is unit price times quantity, minus discount, plus shipping; e.g. price 12.50,
    // quantity 3, discount 5 and shipping 8 give 37.5 - 5 + 8 = 40.5. A price amount that cannot
    // be parsed throws NumberFormatException after the dialog is already dismissed.
    double d = Double.parseDouble(WeShopOrderSubmitView.getOrderItem(listener.view).price.amount) * WeShopOrderSubmitView.getSelectedIndex(listener.view) - WeShopOrderSubmitView.getDiscount(listener.view) + WeShopOrderSubmitView.getShippingFee(listener.view);
    WeShopOrderSubmitView.setTotal(localWeShopOrderSubmitView, d);
    // The total is shown with two decimals after the price prefix text, e.g. 40.5 shows as 40.50.
    WeShopOrderSubmitView.getTotalView(listener.view).setText(WeShopOrderSubmitView.getPriceText(listener.view) + String.format("%.2f", Double.valueOf(WeShopOrderSubmitView.getTotal(listener.view))));
    WeShopOrderSubmitView.getOrderItem(listener.view).quantity = WeShopOrderSubmitView.getSelectedIndex(listener.view);
    WeShopOrderSubmitView.getNumText(listener.view).setText("" + WeShopOrderSubmitView.getSelectedIndex(listener.view));
  }
}
