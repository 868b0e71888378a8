/*
 * Sends the add-address form's ReceiverInfo to the server on a background thread, creating a new
 * receiver or updating the existing one according to the view's editing flag. On success it puts
 * the address into a result Intent, sets result code 10003 for a new address or 10001 for an
 * update, and finishes the activity. On failure it posts a prompt task to the view's handler. The
 * progress dialog that AddressSaveClickListener showed is dismissed on both the normal and
 * exception paths.
 */
package unnamed;

import android.content.Intent;

import java.net.URLEncoder;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopReceiverAddressAddView;

final class AddressSaveTask
  implements Runnable
{
  final AddressSaveClickListener owner;

  AddressSaveTask(AddressSaveClickListener paramAddressSaveClickListener)
  {
    owner = paramAddressSaveClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      if (!WeShopReceiverAddressAddView.isEditing(owner.view))
      {
        BaseActivity localBaseActivity = WeShopReceiverAddressAddView.getActivity(owner.view);
        ReceiverInfo localReceiverInfo = WeShopReceiverAddressAddView.getAddress(owner.view);
        // The create request carries every field as a query parameter. Free-text fields are
        // URL-encoded with the platform default charset, while ids, area code, phone parts and the
        // default flag are appended as they are, followed by the common parameters.
        String localUrl = AppConfig.getServerUrl(localBaseActivity, "") + "/weshop/user/WsReceiverAdd." + AppConfig.pageExtension
            + "?Province=" + localReceiverInfo.provinceId + "&City=" + localReceiverInfo.cityId
            + "&District=" + localReceiverInfo.districtId + "&postCode=" + URLEncoder.encode(localReceiverInfo.postCode)
            + "&address=" + URLEncoder.encode(localReceiverInfo.address)
            + "&receiverName=" + URLEncoder.encode(localReceiverInfo.receiverName)
            + "&mobileNumber=" + URLEncoder.encode(localReceiverInfo.mobileNumber) + "&areaCode=" + localReceiverInfo.areaCode
            + "&phoneNumber=" + localReceiverInfo.phoneNumber + "&phoneExt=" + localReceiverInfo.phoneExt
            + "&IsDefault=" + localReceiverInfo.isDefault + AppConfig.getCommonParams(localBaseActivity);
        AddressSaveResult localAddressSaveResult = new AddressSaveResult(NetClient.loadJson(localBaseActivity, localUrl, 0, true, false));
        if (localAddressSaveResult.status.success)
        {
          Intent localIntent2 = new Intent();
          // The server-assigned id is copied onto the address before it is returned, so the caller
          // receives the saved record's id.
          WeShopReceiverAddressAddView.getAddress(owner.view).id = localAddressSaveResult.id;
          localIntent2.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getAddress(owner.view));
          // ReceiverResultListener handles 10003, but not 10001, for request 60234.
          WeShopReceiverAddressAddView.getActivity(owner.view).setResult(10003, localIntent2);
          WeShopReceiverAddressAddView.getActivity(owner.view).finish();
        }
        else
        {
          WeShopReceiverAddressAddView.getHandler(owner.view).post(new AddressSaveResultTask(this, localAddressSaveResult));
        }
      }
      else
      {
        // In edit mode the update goes through AddressApi.updateReceiver, which returns only a
        // status, so the address keeps its existing id.
        StatusInfo localStatusInfo = AddressApi.updateReceiver(WeShopReceiverAddressAddView.getActivity(owner.view), WeShopReceiverAddressAddView.getAddress(owner.view));
        if (localStatusInfo.success)
        {
          Intent localIntent1 = new Intent();
          localIntent1.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getAddress(owner.view));
          WeShopReceiverAddressAddView.getActivity(owner.view).setResult(10001, localIntent1);
          WeShopReceiverAddressAddView.getActivity(owner.view).finish();
        }
        else
        {
          WeShopReceiverAddressAddView.getHandler(owner.view).post(new AddressValidateResultTask(this, localStatusInfo));
        }
      }
      owner.view.progressDialog.dismiss();
      return;
    }
    catch (Exception localException)
    {
      // An exception only dismisses the dialog and logs the trace; no prompt is shown.
      owner.view.progressDialog.dismiss();
      localException.printStackTrace();
    }
  }
}
