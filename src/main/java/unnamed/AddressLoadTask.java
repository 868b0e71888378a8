/*
 * Fetches the receiver addresses through AddressApi. A successful response with data is stored in
 * the view and the list is refreshed; a failed status shows an alert with the response's message.
 * Any exception on the way is caught and printed, so the list keeps its previous contents.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopReceiverAddressMgtView;

/** Loads the receiver addresses. */
public final class AddressLoadTask implements Runnable
{
    private WeShopReceiverAddressMgtView view;
    public AddressLoadTask(WeShopReceiverAddressMgtView view)
    {
        this.view = view;
    }

    @Override
    public final void run() {
        try
        {
        	AddressResponse response = AddressApi.getReceiverAddresses((Context) WeShopReceiverAddressMgtView.getActivity(view));
        	if(response.statusInfo.success)
        	{
        		// A successful response without data changes nothing.
        		if(response.hasData)
        		{
                    WeShopReceiverAddressMgtView.setAddressList(view,response);
                	WeShopReceiverAddressMgtView.refresh(view);
        		}
        	}
        	else
        	{
                // show the error message
                new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(view)).setIcon(R.drawable.icon32x32)    
                .setTitle(R.string.prompt).setMessage(response.statusInfo.message)    
                .setNeutralButton(R.string.close,new DismissDialogClickListener(this)).show();   
        	}
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
