/*
 * Draws the rows of an order list that the view passes in, and the merger points the adapter at
 * the view's order list again on later pages. An order with a positive id is shown from its first
 * row, with shop name, status, price and row count, plus up to two buttons for its first two
 * actions. Any other non-null order is drawn as a loading row, and a tap on it requests the next
 * page. A null entry returns the given convertView as it is.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopMyOrderView;

public final class OrderListAdapter extends BaseAdapter {
	  final WeShopMyOrderView listView;
	  BaseActivity activity;
	  private LayoutInflater inflater;
	  /**
	   * Set from the constructor and reassigned by the merger to the view's order list, so
	   * getCount and getView read that list.
	   */
	  ArrayList<OrderItem> items = new ArrayList<OrderItem>(); 
	  
	  public OrderListAdapter(WeShopMyOrderView listView, BaseActivity context, ArrayList<OrderItem> tradeList) 
	  {
		  super();
		  this.listView = listView;
		  this.activity = context;
		  // Taken from the activity's layout inflater service and reused for every inflate.
		  inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  this.items = tradeList;
	  }
	  
	  @Override
	  public final int getCount() {
		  return items.size();
	  }

	  @Override
	  public final Object getItem(int i) {
		  return items.get(i);
	  }

	  @Override
	  public final long getItemId(int i) {
		  return i;
	  }

	  @Override
	  public final View getView(int i, View view, ViewGroup parent) {
		  
	      OrderItemHolder holder;
	      OrderItem info = items.get(i);
	      if (info == null)
	      {
	    	  return view;
	      }
	      
	      if (info.orderId > 0)
		  {
	    	  // An order without rows is skipped with an empty view, because its image, description
	    	  // and count all read from the rows.
	    	  if (info.rows == null || info.rows.size() <= 0)
	    		  return new View(this.activity);
	    	  
	    	  // An untagged view is either a loading row or the blank View returned above, so a
	    	  // new order row and holder are built instead of reusing it.
	    	  if (view == null || view.getTag() == null)
			  {
				  holder = new OrderItemHolder(this.listView);
				  view = inflater.inflate(R.layout.shop_myorder_item, null);
				  holder.nameText = (TextView)view.findViewById(R.id.shopname);
				  holder.imageView = (ImageView)view.findViewById(R.id.imgGood);
				  holder.priceText = (TextView)view.findViewById(R.id.txtOrderStatus);
				  holder.countText = (TextView)view.findViewById(R.id.desc);
				  holder.statusText = (TextView)view.findViewById(R.id.price);
				  holder.dateText = (TextView)view.findViewById(R.id.num);
				  holder.totalText = (TextView)view.findViewById(R.id.btn1);
				  holder.remarkText = (TextView)view.findViewById(R.id.btn2);
				  view.setTag(holder);
			  }
			  else 
			  {
				  holder = (OrderItemHolder)view.getTag();
			  }
			  
			  holder.nameText.setText(info.shopName);
			  // The image and description come from the first row only. An order with 3 rows shows
			  // row 0's image and description, and "3" replaces the # in the count string.
			  this.activity.resourceManager.display(this.activity, AddressApi.getImageUrl(activity, info.rows.get(0).imageUrl,0, 0), holder.imageView, 0, 0, null, 0);
			  holder.priceText.setText(info.statusText);
			  holder.countText.setText(info.rows.get(0).description);
			  holder.statusText.setText(info.price.format());
			  holder.dateText.setText(activity.getString(R.string.shopgoodnumber).replace("#", String.valueOf(info.rows.size())));
			  
			  // The first button appears only when there is at least one action and the second
			  // only when there are two or more, each with a new listener bound to this order.
			  if (info.actions != null && info.actions.size() > 0)
			  {
				  holder.totalText.setVisibility(View.VISIBLE);
				  holder.totalText.setText(info.actions.get(0).title);
			      holder.totalText.setOnClickListener(new OrderPrimaryActionClickListener(this, info));
			  }
			  else
				  holder.totalText.setVisibility(View.GONE);
			      
			  if (info.actions != null && info.actions.size() >= 2)
			  {
				  holder.remarkText.setVisibility(View.VISIBLE);
				  holder.remarkText.setText(info.actions.get(1).title);
				  holder.remarkText.setOnClickListener(new OrderSecondaryActionClickListener(this, info));
			  }
			  else
				  holder.remarkText.setVisibility(View.GONE);
			  
			  
			  // A new listener is set on each bind so that a recycled row launches the order it
			  // now shows.
			  view.setOnClickListener(new OrderItemClickListener(this, info));
		  }
	      else
		  {
	          // While loading, the placeholder returns a recycled placeholder unchanged.
	          if (WeShopMyOrderView.isLoading(this.listView) && view != null && view.getTag() == null)
				  return view;
	    	  
			  // The loading row reuses the shared list-item layout with only the spinner visible,
			  // and a tap on it fetches the next page.
			  view = inflater.inflate(R.layout.listitemfull, null);
			  view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
			  view.findViewById(R.id.listicon).setVisibility(View.GONE);
			  view.findViewById(R.id.imgsmall).setVisibility(View.GONE);
			  view.findViewById(R.id.summary).setVisibility(View.GONE);
			  view.findViewById(R.id.adddate).setVisibility(View.GONE);
			  view.findViewById(R.id.actionbtn).setVisibility(View.GONE);
			  view.findViewById(R.id.title).setVisibility(View.GONE);
			  view.setOnClickListener(new OrderLoadMoreClickListener(this));
		  }
		  
		  return view;
	  }
}
