/*
 * Holds the five text views of one address row, filled in by AddressListAdapter.getView. The
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import www.ml43jianfei.client1088793.view.WeShopReceiverAddressMgtView;

/** Views of one receiver address row. */
public final class AddressViewHolder
{
	TextView useView;
	TextView modifyView;
	TextView receiverView;
	TextView detailView;
	TextView defaultView;

	AddressViewHolder(WeShopReceiverAddressMgtView view) {
	}
}
