/*
 * Validates the add-address form when save is tapped, copies each field into the view's
 * ReceiverInfo, and then starts AddressSaveTask on a background thread to send it. Checks run in a
 * fixed order, and the first one that fails shows a toast and returns, so fields after it are
 * neither checked nor copied. Region ids must all be non-zero and text inputs must be non-empty.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView view;

  public AddressSaveClickListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
  {
    view = paramWeShopReceiverAddressAddView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // A zero id means that region level has not been picked; province, city and district share the
    // shopprompt1 message.
    if (WeShopReceiverAddressAddView.getAddress(view).provinceId == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt1, Toast.LENGTH_SHORT).show();
      return;
    }
    if (WeShopReceiverAddressAddView.getAddress(view).cityId == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt1, Toast.LENGTH_SHORT).show();
      return;
    }
    if (WeShopReceiverAddressAddView.getAddress(view).districtId == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt1, Toast.LENGTH_SHORT).show();
      return;
    }
    // Only empty text fails; whitespace-only input passes because the length is tested, not
    // trimmed content.
    if (WeShopReceiverAddressAddView.getAddressLine4Input(view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt2, Toast.LENGTH_SHORT).show();
      return;
    }
    // Each field is written into the shared ReceiverInfo as soon as it passes, so a later failure
    // leaves the earlier fields already updated.
    WeShopReceiverAddressAddView.getAddress(view).address = WeShopReceiverAddressAddView.getAddressLine4Input(view).getText().toString();
    if (WeShopReceiverAddressAddView.getReceiverInput(view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt3, Toast.LENGTH_SHORT).show();
      return;
    }
    WeShopReceiverAddressAddView.getAddress(view).receiverName = WeShopReceiverAddressAddView.getReceiverInput(view).getText().toString();
    if (WeShopReceiverAddressAddView.getMobileInput(view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt4, Toast.LENGTH_SHORT).show();
      return;
    }
    WeShopReceiverAddressAddView.getAddress(view).mobileNumber = WeShopReceiverAddressAddView.getMobileInput(view).getText().toString();
    if (WeShopReceiverAddressAddView.getZipCodeInput(view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt5, Toast.LENGTH_SHORT).show();
      return;
    }
    WeShopReceiverAddressAddView.getAddress(view).postCode = WeShopReceiverAddressAddView.getZipCodeInput(view).getText().toString();
    ReceiverInfo localReceiverInfo = WeShopReceiverAddressAddView.getAddress(view);
    // The full address joins the three region labels and the street text with single spaces, e.g.
    // labels A, B, C and street 12 Main St give "A B C 12 Main St".
    localReceiverInfo.fullAddress = WeShopReceiverAddressAddView.getAddressLine1View(view).getText() + " "
        + WeShopReceiverAddressAddView.getAddressLine2View(view).getText() + " "
        + WeShopReceiverAddressAddView.getAddressLine3View(view).getText() + " "
        + WeShopReceiverAddressAddView.getAddress(view).address;
    WeShopReceiverAddressAddView.getAddress(view).isDefault = WeShopReceiverAddressAddView.isDefaultAddress(view);
    // AddressSaveTask dismisses this dialog on both its normal and exception paths.
    view.progressDialog.show();
    new Thread(new AddressSaveTask(this)).start();
  }
}
