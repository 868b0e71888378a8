/*
 * Shows the status message of a ProductInfo result as a prompt on the order-submit view, reaching
 * the view through the SubmitOrderTask2's outer field.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;

final class PriceUpdateTask
  implements Runnable
{
  private SubmitOrderTask2 task;
  private ProductInfo result;

  PriceUpdateTask(SubmitOrderTask2 paramSubmitOrderTask, ProductInfo paramProductInfo)
  {
    task = paramSubmitOrderTask;
    result = paramProductInfo;
  }

  @Override
  public final void run()
  {
    WeShopOrderSubmitView.showPrompt(task.outer.view, WeShopOrderSubmitView.getActivity(task.outer.view), result.status.message);
  }
}
