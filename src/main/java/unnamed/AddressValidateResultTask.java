/*
 * Shows the message of a failed update status as a prompt on the add-address view; AddressSaveTask
 * posts it to the view's handler when updateReceiver reports no success.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopReceiverAddressAddView;

final class AddressValidateResultTask
  implements Runnable
{
  private StatusInfo paramStatusInfo;
  private AddressSaveTask task;

  AddressValidateResultTask(AddressSaveTask paramAddressSaveTask, StatusInfo paramStatusInfo)
  {
    this.task = paramAddressSaveTask;
    this.paramStatusInfo = paramStatusInfo;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showPrompt(task.owner.view, WeShopReceiverAddressAddView.getActivity(task.owner.view), paramStatusInfo.message);
  }
}
