/*
 * Feeds an order detail list: each position maps to an entry of data.infoRows, and getView picks
 * the goods layout or the receiver layout for it. Goods rows show the product image, status,
 * description, SKU, count and price, plus up to two action buttons whose listeners open the row's
 * first or second action. Tapping a goods row opens its detailAction. Receiver rows take their
 * text from the order's shared receiver and orderInfo, not from the row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopOrderDetailPage;

/**
 * Adapter for the order detail list. Each entry of data.infoRows is shown either as a goods row or as
 * a receiver row, depending on whether it has goods.
 */
public final class OrderDetailAdapter extends BaseAdapter
{
	/**
	 * Package-visible so the row listeners can launch actions with it.
	 */
	BaseActivity activity;
    private OrderDetailData data;
    private LayoutInflater inflater;
    
	public OrderDetailAdapter(WeShopOrderDetailPage paramOrderDetailPage, BaseActivity paramBaseActivity, OrderDetailData paramDefaultAddress)
    {
		// Taken from the activity's system service and used to inflate both row layouts.
		inflater = (LayoutInflater)paramBaseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		activity = paramBaseActivity;
        data = paramDefaultAddress;
    }

	@Override
	public final int getCount() {
		// Counts goods rows and receiver rows alike, since both live in infoRows.
		return this.data.infoRows.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.data.infoRows.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		// The position doubles as the item id.
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		final GoodsViewHolder2 localGoodsViewHolder;
		View localView;
		OrderInfoRow localOrderInfoRow = this.data.infoRows.get(paramInt);
		// A null entry returns the recycled view as given, without binding, so the result may be
		// null.
		if (localOrderInfoRow == null) {
			return paramView;
		}
		// rows with goods data show a product, the other rows show the receiver
		 if (localOrderInfoRow.goods != null) {
			 // A recycled view is reused only when it carries a tag, which is then cast to the
			 // goods holder. Otherwise the goods layout is inflated and each child view is looked
			 // up into a new holder.
			 if ((paramView != null) && (paramView.getTag() != null))
			 {
		            localGoodsViewHolder = (GoodsViewHolder2)paramView.getTag();
		            localView = paramView;
				 }
				 else {
		            localGoodsViewHolder = new GoodsViewHolder2(this);
		            localView = inflater.inflate(R.layout.shop_orderdetail_goodsitem, null);
					localGoodsViewHolder.goodsImage = ((ImageView)localView.findViewById(R.id.imgGood));
					localGoodsViewHolder.statusName = ((TextView)localView.findViewById(R.id.statusname));
					localGoodsViewHolder.desc = ((TextView)localView.findViewById(R.id.desc));
					localGoodsViewHolder.skuName = ((TextView)localView.findViewById(R.id.skuname));
					localGoodsViewHolder.price = ((TextView)localView.findViewById(R.id.price));
					localGoodsViewHolder.count = ((TextView)localView.findViewById(R.id.num));
					localGoodsViewHolder.button1 = ((TextView)localView.findViewById(R.id.btn1));
					localGoodsViewHolder.button2 = ((TextView)localView.findViewById(R.id.btn2));
			}
			// The image URL is built from the row's imageUrl with 0 as the size argument.
			activity.resourceManager.display(activity, AddressApi.getImageUrl(activity, localOrderInfoRow.imageUrl, 0), localGoodsViewHolder.goodsImage, 0, 0, null, 0);
            // A null or empty statusName hides the status label.
            if ((localOrderInfoRow.statusName != null) && (!localOrderInfoRow.statusName.equals(""))) {
            	localGoodsViewHolder.statusName.setVisibility(View.VISIBLE);
            	localGoodsViewHolder.statusName.setText(localOrderInfoRow.statusName);
			} else {
				localGoodsViewHolder.statusName.setVisibility(View.GONE);
			}
            localGoodsViewHolder.desc.setText(localOrderInfoRow.description);
            localGoodsViewHolder.skuName.setText(localOrderInfoRow.skuName);
			// The count is shown after the shopcount string; for example, count 2 becomes that
			// string followed by 2.
			localGoodsViewHolder.count.setText(activity.getString(R.string.shopcount) + localOrderInfoRow.count);
			localGoodsViewHolder.price.setText(localOrderInfoRow.price.format());
			// Button 1 maps to actions[0] and button 2 to actions[1]. A null list, a list too
			// short, or a null entry hides the matching button; with one action, button 1 shows
			// and button 2 is gone.
			if (localOrderInfoRow.actions != null) {
				if ((localOrderInfoRow.actions.size() > 0) && (localOrderInfoRow.actions.get(0) != null)) {
					localGoodsViewHolder.button1.setVisibility(View.VISIBLE);
					localGoodsViewHolder.button1.setText(localOrderInfoRow.actions.get(0).title);
					
					// Action types 244 and 245 get the base-color background with listsummarycolor
					// text; any other type gets the red background with white text.
					if ((localOrderInfoRow.actions.get(0).actionType == 244) || (localOrderInfoRow.actions.get(0).actionType == 245)){
						localGoodsViewHolder.button1.setBackgroundResource(R.drawable.bg_button_shopbasecolor);
						localGoodsViewHolder.button1.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
					} else {
						localGoodsViewHolder.button1.setBackgroundResource(R.drawable.bg_button_shopred);
						localGoodsViewHolder.button1.setTextColor(Color.WHITE);
					}
					// PayButtonListener reads actions.get(0) at click time, matching this button's
					// title.
					localGoodsViewHolder.button1.setOnClickListener(new PayButtonListener(this,localOrderInfoRow));
				} else {
					localGoodsViewHolder.button1.setVisibility(View.GONE);
				}
				if ((localOrderInfoRow.actions.size() > 1) && (localOrderInfoRow.actions.get(1) != null)) {
					localGoodsViewHolder.button2.setVisibility(View.VISIBLE);
					localGoodsViewHolder.button2.setText(localOrderInfoRow.actions.get(1).title);
					if ((localOrderInfoRow.actions.get(1).actionType == 244) || (localOrderInfoRow.actions.get(1).actionType == 245)){
						localGoodsViewHolder.button2.setBackgroundResource(R.drawable.bg_button_shopbasecolor);
						localGoodsViewHolder.button2.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
					} else {
						localGoodsViewHolder.button2.setBackgroundResource(R.drawable.bg_button_shopred);
						localGoodsViewHolder.button2.setTextColor(Color.WHITE);
					}
					// SecondButtonListener reads actions.get(1) at click time, matching this
					// button's title.
					localGoodsViewHolder.button2.setOnClickListener(new SecondButtonListener(this, localOrderInfoRow));
				} else {
					localGoodsViewHolder.button2.setVisibility(View.GONE);
				}
			} else {
				localGoodsViewHolder.button1.setVisibility(View.GONE);
				localGoodsViewHolder.button2.setVisibility(View.GONE);
			}
			// A new listener is set on each bind, so a reused row opens the current entry's
			// detailAction.
			localView.setOnClickListener(new OrderItemClickListener2(this, localOrderInfoRow));
		} else {
			final ReceiverViewHolder localCartViewHolder3;
			// As with goods rows, a tagged view is reused and its tag is cast to the receiver
			// holder.
			if ((paramView != null) && (paramView.getTag() != null)) {
				localCartViewHolder3 = (ReceiverViewHolder)paramView.getTag();
				localView = paramView;
			} else {
				localCartViewHolder3 = new ReceiverViewHolder(this);
				localView = inflater.inflate(R.layout.shop_orderdetail_receiveritem, null);
				 localCartViewHolder3.receiverName = ((TextView)localView.findViewById(R.id.receivername));
				localCartViewHolder3.receiverTel = ((TextView)localView.findViewById(R.id.receivertel));
				localCartViewHolder3.receiverAddress = ((TextView)localView.findViewById(R.id.receivernaddress));
				localCartViewHolder3.createTime = ((TextView)localView.findViewById(R.id.ordercreatetime));
				localCartViewHolder3.orderNumber  = ((TextView)localView.findViewById(R.id.ordernumber));
				
			}

			// Every receiver row shows the same data.receiver and data.orderInfo values, whatever
			// its position.
			localCartViewHolder3.receiverName.setText(data.receiver.receiverName);
			localCartViewHolder3.receiverTel.setText(data.receiver.mobileNumber);
			localCartViewHolder3.receiverAddress.setText(data.receiver.fullAddress);
			localCartViewHolder3.createTime.setText(data.orderInfo.createTime);
			localCartViewHolder3.orderNumber.setText(data.orderInfo.orderNumber);
			
		}
		return localView;
	}
}
