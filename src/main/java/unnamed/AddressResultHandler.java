/*
 * Fills the address detail screen from a returned ReceiverInfo when request 60234 comes back with
 * result 10001. It stores the object in the view, then copies the address parts, mobile number,
 * post code, default-address text and receiver name into the text views.
 */
package unnamed;

import android.content.Intent;

import www.ml43jianfei.client1088793.view.WeShopReceiverAddressDetailView;

public final class AddressResultHandler implements ActivityResultHandler
{
    private WeShopReceiverAddressDetailView view;
    public AddressResultHandler(WeShopReceiverAddressDetailView view)
    {
        this.view = view;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data)
    {
        if(requestCode==60234&&resultCode==10001)
        {
        	// Expects the result Intent to carry a ReceiverInfo under the "ReceiverInfo" extra.
        	ReceiverInfo addressList = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
    		WeShopReceiverAddressDetailView.setAddress(view,addressList);
			// the address is stored as space-separated parts
			String[] array = addressList.fullAddress.split(" ", 4);
			
			// With a limit of 4, any spaces after the third stay inside the last part. For
			// example, "A B C D E" gives A, B, C and "D E".
			WeShopReceiverAddressDetailView.getAddressLine1View(view).setText(array[0]);
			WeShopReceiverAddressDetailView.getAddressLine2View(view).setText(array[1]);
			WeShopReceiverAddressDetailView.getAddressLine3View(view).setText(array[2]);
			WeShopReceiverAddressDetailView.getAddressLine4View(view).setText(array[3]);
			
			WeShopReceiverAddressDetailView.getMobileView(view).setText(addressList.mobileNumber);
			WeShopReceiverAddressDetailView.getZipCodeView(view).setText(addressList.postCode);
			
			WeShopReceiverAddressDetailView.getDefaultAddressView(view).setText(addressList.defaultAddressText);
			WeShopReceiverAddressDetailView.getReceiverView(view).setText(addressList.receiverName);
        }
    }
}
