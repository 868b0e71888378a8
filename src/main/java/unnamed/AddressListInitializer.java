/*
 * Wires up the address screen: it attaches an add-address listener to the add button and sets a
 * new AddressListAdapter on the list view.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopReceiverAddressMgtView;

public final class AddressListInitializer implements Runnable
{
    final WeShopReceiverAddressMgtView view;
    public AddressListInitializer(WeShopReceiverAddressMgtView view)
    {
    	this.view = view;
    }

    @Override
    public final void run()
    {
    	// Passing this lets the listener reach the view later.
    	WeShopReceiverAddressMgtView.getAddAddressButton(view).setOnClickListener(new AddAddressClickListener(this));
    	AddressListAdapter adapter=new AddressListAdapter(view,WeShopReceiverAddressMgtView.getActivity(view));
    	WeShopReceiverAddressMgtView.getAddressListView(view).setAdapter(adapter);
    }
}
