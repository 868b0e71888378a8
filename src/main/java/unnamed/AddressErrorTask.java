/*
 * Posts an AddressErrorPostTask to the add-address view's handler, so the error prompt is shown by
 * that handler rather than on the calling thread.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopReceiverAddressAddView;

final class AddressErrorTask
  implements Runnable
{
  final CityLoadTask task;

  AddressErrorTask(CityLoadTask paramCityLoadTask)
  {
    task = paramCityLoadTask;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.getHandler(task.listener.view).post(new AddressErrorPostTask(this));
  }
}
