/*
 * Shows the message from a failed AddressSaveResult as a prompt on the add-address view;
 * AddressSaveTask posts it to the view's handler when the server reports no success.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopReceiverAddressAddView;

final class AddressSaveResultTask
  implements Runnable
{
  private AddressSaveResult paramAddressSaveResult;
  private AddressSaveTask task;

  AddressSaveResultTask(AddressSaveTask paramAddressSaveTask, AddressSaveResult paramAddressSaveResult)
  {
    this.task = paramAddressSaveTask;
    this.paramAddressSaveResult = paramAddressSaveResult;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showPrompt(task.owner.view, WeShopReceiverAddressAddView.getActivity(task.owner.view), paramAddressSaveResult.status.message);
  }
}
