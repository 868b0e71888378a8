/*
 * Opens the quantity dialog on the order screen, building it on the first tap and reusing it
 * afterwards. The item's current quantity becomes the starting selection, and the range control is
 * capped at the item's stock. The change, confirm and cancel listeners it attaches each hold this
 * listener to reach the view and its shared selected count.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.MyRange;
import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;

public final class StockDialogClickListener
  implements View.OnClickListener
{
  final WeShopOrderSubmitView view;

  public StockDialogClickListener(WeShopOrderSubmitView paramWeShopOrderSubmitView)
  {
    view = paramWeShopOrderSubmitView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Resetting the selection to the stored quantity discards an unconfirmed change from an
    // earlier opening.
    WeShopOrderSubmitView.setSelectedIndex(view, WeShopOrderSubmitView.getOrderItem(view).quantity);
    if (WeShopOrderSubmitView.getDialog(view) == null)
    {
      WeShopOrderSubmitView.setDialog(view, new Dialog(WeShopOrderSubmitView.getActivity(view)));
      WeShopOrderSubmitView.getDialog(view).setCanceledOnTouchOutside(true);
      WeShopOrderSubmitView.getDialog(view).setContentView(R.layout.update_shop_num);
      WeShopOrderSubmitView.getDialog(view).show();
      TextView localTextView = (TextView)WeShopOrderSubmitView.getDialog(view).findViewById(R.id.storecount);
      // The stock count is written only while the dialog is being built.
      localTextView.setText("" + WeShopOrderSubmitView.getOrderItem(view).stock);
      MyRange localMyRange = (MyRange)WeShopOrderSubmitView.getDialog(view).findViewById(R.id.range);
      localMyRange.setCount(WeShopOrderSubmitView.getOrderItem(view).quantity);
      // The range maximum is the stock; StockChangeListener also checks each value against stock.
      localMyRange.setMax(WeShopOrderSubmitView.getOrderItem(view).stock);
      localMyRange.setOnChange(new StockChangeListener(this));
      WeShopOrderSubmitView.getDialog(view).findViewById(R.id.ensure).setOnClickListener(new StockConfirmClickListener(this));
      WeShopOrderSubmitView.getDialog(view).findViewById(R.id.cancel).setOnClickListener(new StockCancelClickListener(this));
      return;
    }
    // Later clicks reset the range to the current count and reshow the dialog; the stock text
    // keeps what the first opening set.
    ((MyRange)WeShopOrderSubmitView.getDialog(view).findViewById(R.id.range)).setCount(WeShopOrderSubmitView.getOrderItem(view).quantity);
    WeShopOrderSubmitView.getDialog(view).show();
  }
}
