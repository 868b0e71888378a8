/*
 * Reloads the address list only when request 60234 comes back with result 10003. Every other
 * request and result pair is ignored.
 */
package unnamed;

import android.content.Intent;

import www.ml43jianfei.client1088793.view.WeShopReceiverAddressMgtView;

public final class AddressRefreshResultHandler implements ActivityResultHandler
{
    private WeShopReceiverAddressMgtView view;
    public AddressRefreshResultHandler(WeShopReceiverAddressMgtView view)
    {
        this.view = view;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data)
    {
        if(requestCode==60234&&resultCode==10003)
        {
        	WeShopReceiverAddressMgtView.loadAddresses(view);
        }
    }
}
