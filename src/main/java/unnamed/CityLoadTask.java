/*
 * Fetches the level-1 city list on a background thread. When cities come back, it opens a
 * BaseActivity with the whole result, level 0 and action type 200005 under request code 60234. A
 * failed status posts CityPostTask with the server message, and a successful but empty list or any
 * exception posts AddressErrorTask. The progress dialog from AddressAddClickListener is dismissed
 * on each of these paths.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopReceiverAddressAddView;

final class CityLoadTask
  implements Runnable
{
  final AddressAddClickListener listener;

  CityLoadTask(AddressAddClickListener paramAddressAddClickListener)
  {
    listener = paramAddressAddClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      CityListResult localCityListResult = AddressApi.getCityList(WeShopReceiverAddressAddView.getActivity(listener.view), 1);
      if (!localCityListResult.status.success)
      {
        WeShopReceiverAddressAddView.getHandler(listener.view).post(new CityPostTask(this, localCityListResult));
      }
      else if (localCityListResult.hasCities)
      {
        Intent localIntent = new Intent(WeShopReceiverAddressAddView.getActivity(listener.view), BaseActivity.class);
        Bundle localBundle = new Bundle();
        // The whole result travels as a Serializable, alongside the starting level 0.
        localBundle.putSerializable("cityListInfo", localCityListResult);
        localBundle.putInt("level", 0);
        localIntent.putExtras(localBundle);
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 200005;
        localIntent.putExtra("ActionItem", localActionItem);
        // CityResultListener reads the chosen regions back when this request code returns with
        // result code 10000.
        WeShopReceiverAddressAddView.getActivity(listener.view).startActivityForResult(localIntent, 60234);
      }
      else
      {
        WeShopReceiverAddressAddView.getHandler(listener.view).post(new AddressErrorTask(this));
      }
      listener.view.progressDialog.dismiss();
      return;
    }
    catch (Exception localException)
    {
      // The exception carries no server message, so after the dialog is dismissed the generic
      // addresserror prompt is posted.
      listener.view.progressDialog.dismiss();
      localException.printStackTrace();
      WeShopReceiverAddressAddView.getHandler(listener.view).post(new AddressErrorTask(this));
    }
  }
}
