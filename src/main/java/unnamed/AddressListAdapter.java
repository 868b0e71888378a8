/*
 * Supplies rows for the receiver address list. Every call reads the address list from the
 * management view instead of keeping a copy, so after setAddressList and refresh the same adapter
 * shows the new data. Each bound row gets new select and edit listeners tied to its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopReceiverAddressMgtView;

/** Adapter for the receiver address list. */
public final class AddressListAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    BaseActivity activity;
    final WeShopReceiverAddressMgtView view;
    public AddressListAdapter(WeShopReceiverAddressMgtView view,BaseActivity activity)
    {
    	this.view = view;
    	this.activity = activity;
    	inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount()
    {
        return WeShopReceiverAddressMgtView.getAddressList(view).addresses.size();
    }
    @Override
    public final Object getItem(int location)
    {
    	return WeShopReceiverAddressMgtView.getAddressList(view).addresses.get(location);
    }
    @Override
    public final long getItemId(int position)
    {
        // A row's id is simply its position.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        AddressViewHolder holder = null;

		// A row view is inflated only when no recycled one is passed in. Its holder is stored as
		// the tag so later binds skip the findViewById lookups.
		if (v == null) {
			v = inflater.inflate(R.layout.shop_address_mgr_item, null);

			holder = new AddressViewHolder(view);
			holder.useView = (TextView) v.findViewById(R.id.tvUse);
			holder.modifyView = (TextView) v.findViewById(R.id.tvModify);
			holder.detailView = (TextView) v.findViewById(R.id.tvDetailAddress);
			holder.receiverView = (TextView) v.findViewById(R.id.tvReceiver);
			holder.defaultView = (TextView) v.findViewById(R.id.defaultAddress);

			v.setTag(holder);
		} else {
			holder = (AddressViewHolder) v.getTag();
		}
        ReceiverInfo info = WeShopReceiverAddressMgtView.getAddressList(view).addresses.get(position);

		// Visibility is set in both branches because a recycled row may still show the badge of a
		// previous address.
		if(info.isDefault)
		holder.defaultView.setVisibility(View.VISIBLE);
		else
	    holder.defaultView.setVisibility(View.GONE);
			
		
		holder.detailView.setText(info.fullAddress);
		holder.receiverView.setText(info.receiverName);

		// Listeners are rebuilt on every bind so a recycled row acts on its current position, not
		// the position it was first built for.
		holder.useView.setOnClickListener(new SelectAddressClickListener(this,position));
		holder.modifyView.setOnClickListener(new EditAddressClickListener(this,position));

        return v;
    }
}
