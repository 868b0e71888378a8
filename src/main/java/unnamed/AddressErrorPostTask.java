/*
 * Runs on the add-address view's handler and shows the addresserror string as a prompt, reaching
 * the view through AddressErrorTask, its CityLoadTask and that task's click listener.
 */
package unnamed;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopReceiverAddressAddView;

final class AddressErrorPostTask
  implements Runnable
{
  private AddressErrorTask task;

  AddressErrorPostTask(AddressErrorTask paramAddressErrorTask)
  {
    task = paramAddressErrorTask;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showPrompt(task.task.listener.view, WeShopReceiverAddressAddView.getActivity(task.task.listener.view), task.task.listener.view.getResources().getString(R.string.addresserror));
  }
}
