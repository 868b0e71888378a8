/*
 * Applies the regions chosen after CityLoadTask's launch to the add-address form when a result
 * arrives for request 60234 with result code 10000. The preCity list is stored on the view, and
 * its first three entries, in order, fill the province, city and district labels and ids.
 */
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
    if ((paramInt1 == 60234) && (paramInt2 == 10000))
    {
      WeShopReceiverAddressAddView.setAddressList(view, paramIntent.getParcelableArrayListExtra("preCity"));
      // A null or empty list leaves the form unchanged. A list of two sets only province and city,
      // so districtId keeps its previous value, which AddressSaveClickListener rejects if it is
      // still zero.
      if ((WeShopReceiverAddressAddView.getAddressList(view) != null) && (WeShopReceiverAddressAddView.getAddressList(view).size() > 0))
      {
        WeShopReceiverAddressAddView.getAddressLine1View(view).setText(((CityInfo)WeShopReceiverAddressAddView.getAddressList(view).get(0)).name);
        // Each entry's cityId supplies the id for its own level, whichever level that is.
        WeShopReceiverAddressAddView.getAddress(view).provinceId = ((CityInfo)WeShopReceiverAddressAddView.getAddressList(view).get(0)).cityId;
        if (WeShopReceiverAddressAddView.getAddressList(view).size() > 1)
        {
          WeShopReceiverAddressAddView.getAddressLine2View(view).setText(((CityInfo)WeShopReceiverAddressAddView.getAddressList(view).get(1)).name);
          WeShopReceiverAddressAddView.getAddress(view).cityId = ((CityInfo)WeShopReceiverAddressAddView.getAddressList(view).get(1)).cityId;
          if (WeShopReceiverAddressAddView.getAddressList(view).size() > 2)
          {
            WeShopReceiverAddressAddView.getAddressLine3View(view).setText(((CityInfo)WeShopReceiverAddressAddView.getAddressList(view).get(2)).name);
            WeShopReceiverAddressAddView.getAddress(view).districtId = ((CityInfo)WeShopReceiverAddressAddView.getAddressList(view).get(2)).cityId;
          }
        }
      }
    }
  }
}
