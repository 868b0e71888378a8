/*
 * Holds the five text views of an order's receiver row for OrderDetailAdapter.
 */
package unnamed;

import android.widget.TextView;

final class ReceiverViewHolder
{
	TextView receiverName;
	TextView receiverTel;
	TextView receiverAddress;
	TextView createTime;
	TextView orderNumber;

	ReceiverViewHolder(OrderDetailAdapter adapter) {}
}
