/*
 * Shows the server message of a failed city-list request as a prompt on the add-address view;
 * CityLoadTask posts it to the view's handler.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopReceiverAddressAddView;

final class CityPostTask
  implements Runnable
{
  private CityLoadTask task;
  private CityListResult paramCityListResult;

  CityPostTask(CityLoadTask paramCityLoadTask, CityListResult paramCityListResult)
  {
    this.task = paramCityLoadTask;
    this.paramCityListResult = paramCityListResult;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showPrompt(task.listener.view, WeShopReceiverAddressAddView.getActivity(task.listener.view), paramCityListResult.status.message);
  }
}
