/*
 * Turns the message list held by the view into list rows, reading that list from the view on each
 * call rather than keeping its own copy. A message with a non-zero uid becomes a recycled row with
 * a holder showing contact, unread badge, text, date and avatar, and a tap on it opens the
 * conversation. A row with uid 0 is drawn as a loading row, and a tap on it asks for the next
 * page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopMessageLastListView;

public final class MessageListAdapter extends BaseAdapter {
	  final WeShopMessageLastListView listView;
	  /**
	   * Built once from the context given to the constructor and reused for every inflate.
	   */
	  private LayoutInflater inflater;
	  
	  public MessageListAdapter(WeShopMessageLastListView listView, BaseActivity context) 
	  {
		  super();
		  this.listView = listView;
		  inflater = LayoutInflater.from(context);
	  }
	  
	  @Override
	  public final int getCount() {
		  return WeShopMessageLastListView.getMessages(listView).size();
	  }

	  @Override
	  public final Object getItem(int i) {
		  return WeShopMessageLastListView.getMessages(listView).get(i);
	  }

	  @Override
	  public final long getItemId(int i) {
		  // The position doubles as the id.
		  return i;
	  }
	  
	  @Override
	  public final View getView(int i, View view, ViewGroup parent) {
		  MessageViewHolder holder;
		  MessageItem info = WeShopMessageLastListView.getMessages(listView).get(i);
		  if (info.uid != 0)
		  {
			  // A view without a tag is a loading row built below, so it cannot hold a message and
			  // a new message row with a holder is inflated in its place.
			  if (view == null || view.getTag() == null)
			  {
				  view = inflater.inflate(R.layout.shop_message_history_item, null);
				  holder = new MessageViewHolder(this.listView);
				  holder.avatar = (ImageView)view.findViewById(R.id.avatar);
				  holder.contactName = (TextView)view.findViewById(R.id.lblContact);
				  holder.unreadCount = (TextView)view.findViewById(R.id.msgCount);
				  holder.messageText = (TextView)view.findViewById(R.id.lblMessage);
				  holder.dateText = (TextView)view.findViewById(R.id.lblDate);
				  view.setTag(holder);
			  }
			  else 
			  {
				  holder = (MessageViewHolder)view.getTag();
			  }
			  
			  holder.contactName.setText(info.contactName);
			  // Zero hides the badge but keeps its space, because INVISIBLE is used and not GONE.
			  // Counts above 99 are capped, so 150 shows "99+" and 7 shows "7".
			  if (info.unreadCount == 0)
				  holder.unreadCount.setVisibility(View.INVISIBLE);
			  else
			  {
				  holder.unreadCount.setVisibility(View.VISIBLE);
				  if (info.unreadCount > 99)
					  holder.unreadCount.setText("99+");
				  else
					  holder.unreadCount.setText("" + info.unreadCount);
			  }
			   
			  holder.messageText.setText(info.messageText);
			  try 
			  {
				  // The stored string is parsed with the view's date-time format and shown with
				  // its date format. A null or empty date leaves the dateText as it was on a
				  // recycled row, and a parse failure is only printed.
				  if (info.date != null && !info.date.equals(""))
					  holder.dateText.setText(WeShopMessageLastListView.getDateFormat(this.listView).format(WeShopMessageLastListView.getDateTimeFormat(listView).parse(info.date)));
			  } 
			  catch (ParseException e) 
			  {
				  e.printStackTrace();
			  }
			  
			  // The avatar address is resolved with width and height 0 and passed to the
			  // activity's resource manager, which loads it into the holder's image view.
			  String avatarUrl = AddressApi.getImageUrl(WeShopMessageLastListView.getActivity(this.listView), info.avatarUrl, 0, 0);
			  WeShopMessageLastListView.getActivity(this.listView).resourceManager.display(WeShopMessageLastListView.getActivity(this.listView), avatarUrl, holder.avatar, 0, 0, null, 0);
			  // A new listener is set on each bind so that a recycled row opens the contact of the
			  // message it now shows.
			  view.setOnClickListener(new MessageClickListener2(this, info));
		  }
		  else
		  {
			  // While a page is loading, the placeholder returns a recycled placeholder unchanged
			  // instead of building a new one.
			  if (WeShopMessageLastListView.isLoading(this.listView) && view != null && view.getTag() == null)
				  return view;
			  // The loading row reuses the shared list-item layout with only its spinner visible
			  // and every other part hidden.
			  view = inflater.inflate(R.layout.listitemfull, null);
			  view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
			  view.findViewById(R.id.listicon).setVisibility(View.GONE);
			  view.findViewById(R.id.imgsmall).setVisibility(View.GONE);
			  view.findViewById(R.id.summary).setVisibility(View.GONE);
			  view.findViewById(R.id.adddate).setVisibility(View.GONE);
			  view.findViewById(R.id.actionbtn).setVisibility(View.GONE);
			  view.findViewById(R.id.title).setVisibility(View.GONE);
			  // Tapping this row fetches the next page unless a load is already running.
			  view.setOnClickListener(new MessageLoadMoreClickListener(this));
		  }
		  
		  return view;
	  }
}
