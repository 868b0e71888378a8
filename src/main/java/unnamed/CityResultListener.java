package unnamed;

import android.content.Intent;

import www.ml43jianfei.client1088793.view.WeShopReceiverAddressAddView;

public final class CityResultListener
  implements ActivityResultHandler
{
  private WeShopReceiverAddressAddView view;

  public CityResultListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
  {
    view = paramWeShopReceiverAddressAddView;
  }

  @Override
  public final void onResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Handles only request 60234 with result 10000. The preCity list is read in order as province,
    // city and district.
    if ((paramInt1 == 60234) && (paramInt2 == 10000))
    {
      WeShopReceiverAddressAddView.setCityList(view, paramIntent.getParcelableArrayListExtra("preCity"));
      // A null or empty list leaves every field as it was, though the stored list is still
      // replaced.
      if ((WeShopReceiverAddressAddView.getCityList(view) != null) && (WeShopReceiverAddressAddView.getCityList(view).size() > 0))
      {
        WeShopReceiverAddressAddView.getProvinceView(view).setText(((CityInfo)WeShopReceiverAddressAddView.getCityList(view).get(0)).name);
        WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId = ((CityInfo)WeShopReceiverAddressAddView.getCityList(view).get(0)).id;
        // Shorter lists fill only their levels. Two entries set province and city and leave the
        // district text and id as they were.
        if (WeShopReceiverAddressAddView.getCityList(view).size() > 1)
        {
          WeShopReceiverAddressAddView.getCityView(view).setText(((CityInfo)WeShopReceiverAddressAddView.getCityList(view).get(1)).name);
          WeShopReceiverAddressAddView.getReceiverInfo(view).cityId = ((CityInfo)WeShopReceiverAddressAddView.getCityList(view).get(1)).id;
          if (WeShopReceiverAddressAddView.getCityList(view).size() > 2)
          {
            WeShopReceiverAddressAddView.getDistrictView(view).setText(((CityInfo)WeShopReceiverAddressAddView.getCityList(view).get(2)).name);
            WeShopReceiverAddressAddView.getReceiverInfo(view).districtId = ((CityInfo)WeShopReceiverAddressAddView.getCityList(view).get(2)).id;
          }
        }
      }
    }
  }
}
