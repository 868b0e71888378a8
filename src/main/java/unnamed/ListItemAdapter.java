/*
 * Binds a CListView's item list to row views. For each position it picks a layout from the list
 * style and item.detail.type. Shop, forum and info rows get their own layouts and holders, and
 * every other item falls back to a common layout with icon, title, summary, date and one action
 * button. A holder kept in the view tag is reused only when its class matches the row kind, so a
 * recycled view of another kind is inflated again. Each returned row gets a press-highlight touch
 * listener and a click listener that launches an item action.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListView;

public final class ListItemAdapter extends BaseAdapter
{
	// variables
	ArrayList items;
	BaseActivity activity;
	final CListView listView;
	private LayoutInflater inflater;
	
	
	// construction
	ListItemAdapter(CListView view, BaseActivity activity)
	{
		super();
		
		listView = view;
		// The list is read from CListView once here. ListUpdater later reassigns this field and
		// calls notifyDataSetChanged when it appends a page.
		items = CListView.getItems(listView);
		this.activity = activity;
		// The inflater is fetched once and reused by every getView call.
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	

	// implements BaseAdapter
	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return items.get(position);
	}

	public final long getItemId(int position)
	{
		// The position doubles as the id, so ids shift whenever rows are removed or inserted.
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent)
	{
		BaseItem item = (BaseItem) items.get(position);
		
		// A null entry gets the recycled view back untouched, with no listeners attached.
		if(item == null)
		{
			return view;
		}
		
		// 列表类型
		boolean handled = false;
		// Special layouts are tried only in list styles 5 and 0, and only for items with a detail
		// whose type is non-zero. Types 1, 3 and 4 set handled. Type 2 and any type without a case
		// leave it false and end in the common layout below.
		if((CListView.getListStyle(listView) == 5 || CListView.getListStyle(listView) == 0) && item.detail != null && item.detail.type != 0 && (item.detail.type != 10 || !activity.getString(R.string.showMap).equals("0")))
		{
			switch(item.detail.type)
			{
				// shop
				case 1:
				{
					ShopViewHolder holder;
					
					// A recycled view is reused only if its tag already holds a ShopViewHolder. A
					// forum, info or common row passed in here is discarded and a shop layout is
					// inflated.
					if(view == null || view.getTag() == null || !(view.getTag() instanceof ShopViewHolder))
					{
						holder = new ShopViewHolder(this, (byte) 0);
						
						// Style 5 uses the big shop layout. Any other style reaching here (only 0)
						// uses the small one.
						if(CListView.getListStyle(listView) == 5)
						{
							view = inflater.inflate(R.layout.listitem_shop_b, null);
						}
						else
						{
							view = inflater.inflate(R.layout.listitem_shop_s, null);
						}
						
						holder.icon = (ImageView) view.findViewById(R.id.listicon);
						holder.title = (TextView) view.findViewById(R.id.title);
						holder.originalPrice = (TextView) view.findViewById(R.id.OriginalPrice);
						holder.promotionPrice = (TextView) view.findViewById(R.id.PromotionPrice);
						holder.dealNumber = (TextView) view.findViewById(R.id.DealNumber);
						holder.source = (ImageView) view.findViewById(R.id.Source);
						holder.status = (TextView) view.findViewById(R.id.Status);
						view.setTag(holder);
					}
					else
					{
						holder = (ShopViewHolder) view.getTag();
					}
					
					// icon
					if(!item.detail.shop.imageUrl.equals(""))
					{
						holder.icon.setVisibility(View.VISIBLE);
						
						// The icon is requested as a square of 95dp in style 5 or 50dp otherwise,
						// converted to pixels and passed as both width and height to getImageUrl.
						int size;
						if(CListView.getListStyle(listView) == 5)
						{
							size = DensityUtil.dipToPx(activity, 95.0F);
						}
						else
						{
							size = DensityUtil.dipToPx(activity, 50.0F);
						}
						activity.resourceManager.display(activity, AddressApi.getImageUrl(activity, item.detail.shop.imageUrl, size, size), holder.icon, activity.iconBitmap, 0, 0, null, 0);
					}
					else
					{
						holder.icon.setVisibility(View.GONE);
					}
					
					// shop title
					if(!item.detail.shop.title.equals(""))
					{
						holder.title.setVisibility(View.VISIBLE);
						holder.title.setText(Html.fromHtml(item.detail.shop.title));
					}
					else
					{
						holder.title.setVisibility(View.GONE);
					}
					
					// promotion price
					if(!item.detail.shop.promotionPrice.equals("0"))
					{
						holder.promotionPrice.setVisibility(View.VISIBLE);
						holder.promotionPrice.setText(activity.getString(R.string.yuan) + item.detail.shop.promotionPrice);
					}
					else
					{
						holder.promotionPrice.setVisibility(View.GONE);
					}
					
					// original price
					if(item.detail.shop.originalPrice.equals("0") || item.detail.shop.originalPrice.equals(""))
					{
						holder.originalPrice.setVisibility(View.GONE);
					}
					else
					{
						holder.originalPrice.setVisibility(View.VISIBLE);
						holder.originalPrice.setText(activity.getString(R.string.yuan) + item.detail.shop.originalPrice);
						// The strike-through flag is ORed into the existing paint flags, so the
						// other text styling of the view is kept.
						holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					}
					
					// deal number
					if(item.detail.shop.dealNumber > 0)
					{
						holder.dealNumber.setVisibility(View.VISIBLE);
						holder.dealNumber.setText(activity.getString(R.string.recentlytraded) + item.detail.shop.dealNumber + activity.getString(R.string.orders));
					}
					else
					{
						holder.dealNumber.setVisibility(View.GONE);
					}
					
					// status color
					if(item.detail.shop.colorType != 0)
					{
						// colorType 1 to 4 each map to a fixed ARGB color, and any other non-zero
						// value falls back to the same color as 3. Zero stores 0, which is a fully
						// transparent color.
						switch(item.detail.shop.colorType)
						{
						case 1:
							holder.color = 0xff8d8d8d;
							break;
						case 2:
							holder.color = 0xff50892b;
							break;
						case 3:
							holder.color = 0xffff4204;
							break;
						case 4:
							holder.color = 0xff14a3a9;
							break;
						default:
							holder.color = 0xffff4204;
						}
					}
					else
					{
						holder.color = 0;
					}
					
					// The color chosen above is applied only when there is status text to show it
					// behind.
					if(!item.detail.shop.statusText.equals(""))
					{
						holder.status.setVisibility(View.VISIBLE);
						
						holder.status.setBackgroundColor(holder.color);
						holder.status.setText(item.detail.shop.statusText);
					}
					else
					{
						holder.status.setVisibility(View.GONE);
					}
					
					// source icon
					if(!item.detail.shop.sourceUrl.equals(""))
					{
						holder.source.setVisibility(View.VISIBLE);
						
						// A non-zero id from getDrawableId is shown as a bundled drawable. Zero
						// makes the resource manager fetch sourceUrl as a png sized to the view's
						// current width and height, which read 0 before the view is laid out.
						int result = DensityUtil.getDrawableId(activity, item.detail.shop.sourceUrl);
						if(result == 0)
						{
							activity.resourceManager.display(activity, item.detail.shop.sourceUrl, holder.source, activity.iconBitmap, holder.source.getWidth(), holder.source.getHeight(), "png", 1);
						}
						else
						{
							holder.source.setImageDrawable(listView.getResources().getDrawable(result));
						}
					}
					else
					{
						holder.source.setVisibility(View.GONE);
					}
					
					handled = true;
				}
				break;
				// uses the common layout
				case 2:
					break;
				// forum
				case 3:
				{
					ForumViewHolder holder;
					
					// Forum rows always use one layout, whatever the list style.
					if(view == null || view.getTag() == null || !(view.getTag() instanceof ForumViewHolder))
					{
						holder = new ForumViewHolder(this, (byte) 0);
						
						view = inflater.inflate(R.layout.listitem_forum, null);
						holder.title = (TextView) view.findViewById(R.id.title);
						holder.creator = (TextView) view.findViewById(R.id.Creator);
						holder.createTime = (TextView) view.findViewById(R.id.CreateTime);
						holder.pageView = (TextView) view.findViewById(R.id.PageView);
						holder.replyNumber = (TextView) view.findViewById(R.id.ReplyNumber);
						view.setTag(holder);
					}
					else
					{
						holder = (ForumViewHolder) view.getTag();
					}
					
					// creator
					if(!item.detail.forum.creator.equals(""))
					{
						holder.creator.setVisibility(View.VISIBLE);
						holder.creator.setText(Html.fromHtml(item.detail.forum.creator));
					}
					else
					{
						holder.creator.setVisibility(View.GONE);
					}
					
					// create time
					if(!item.detail.forum.createTime.equals(""))
					{
						holder.createTime.setVisibility(View.VISIBLE);
						holder.createTime.setText(item.detail.forum.createTime);
					}
					else
					{
						holder.createTime.setVisibility(View.GONE);
					}
					
					// title
					if(!item.detail.forum.title.equals(""))
					{
						holder.title.setVisibility(View.VISIBLE);
						holder.title.setText(Html.fromHtml(item.detail.forum.title));
					}
					else
					{
						holder.title.setVisibility(View.GONE);
					}
					
					// number
					holder.pageView.setText(activity.getString(R.string.chack) + item.detail.forum.pageView);
					holder.replyNumber.setText(activity.getString(R.string.comment) + item.detail.forum.replyNumber);
					
					handled = true;
				}
				break;
				// info
				case 4:
				{
					InfoViewHolder holder;
					
					// Like the other kinds, a tag of another holder class forces a fresh info
					// layout.
					if(view == null || view.getTag() == null || !(view.getTag() instanceof InfoViewHolder))
					{
						holder = new InfoViewHolder(this, (byte) 0);
						
						view = inflater.inflate(R.layout.listitem_info, null);
						holder.title = (TextView) view.findViewById(R.id.title);
						holder.summary = (TextView) view.findViewById(R.id.summary);
						holder.createTime = (TextView) view.findViewById(R.id.CreateTime);
						view.setTag(holder);
					}
					else
					{
						holder = (InfoViewHolder) view.getTag();
					}
					
					// create time
					if(!item.detail.info.createTime.equals(""))
					{
						holder.createTime.setVisibility(View.VISIBLE);
						holder.createTime.setText(item.detail.info.createTime);
					}
					else
					{
						holder.createTime.setVisibility(View.GONE);
					}
					
					// title
					if(!item.detail.info.title.equals(""))
					{
						holder.title.setVisibility(View.VISIBLE);
						holder.title.setText(Html.fromHtml(item.detail.info.title));
					}
					else
					{
						holder.title.setVisibility(View.GONE);
					}
					
					// summary
					if(!item.detail.info.summary.equals(""))
					{
						holder.summary.setVisibility(View.VISIBLE);
						holder.summary.setText(Html.fromHtml(item.detail.info.summary));
					}
					else
					{
						holder.summary.setVisibility(View.GONE);
					}
					
					handled = true;
				}
				break;
				default:
			}
		}
		
		// common
		if(!handled)
		{
			// Logs on every fallback bind, whether or not a view is inflated.
			AddressApi.log("普通列表 view new");
			
			ListViewHolder holder;
			// The common layout is used for every item not handled above, including items in list
			// styles other than 5 and 0.
			if(view == null || view.getTag() == null || !(view.getTag() instanceof ListViewHolder))
			{
				view = inflater.inflate(R.layout.listitem, null);
				
				holder = new ListViewHolder(this, (byte) 0);
				holder.title = (TextView) view.findViewById(R.id.title);
				holder.icon = (ImageView) view.findViewById(R.id.listicon);
				holder.addDate = (TextView) view.findViewById(R.id.adddate);
				holder.actionButton = (Button) view.findViewById(R.id.actionbtn);
				// The button's layout text is kept in a keyed tag so a row that later needs the
				// "more" button can restore it after a single-action row renamed the button.
				holder.actionButton.setTag(R.id.actionbtn, holder.actionButton.getText());
				holder.summary = (TextView) view.findViewById(R.id.summary);
				
				// The icon is switched to wrap_content once, when the row is inflated.
				holder.icon.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
				holder.icon.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

				view.setTag(holder);
			}
			else
			{
				holder = (ListViewHolder) view.getTag();
			}
			
			// The common layout's loading view is always hidden for item rows.
			view.findViewById(R.id.loading).setVisibility(View.GONE);
			
			// icon
			if(CListView.getListStyle(listView) == 5)
			{
				if(!item.iconBig.equals(""))
				{
					holder.icon.setVisibility(View.VISIBLE);
					activity.resourceManager.display(activity, AddressApi.getImageUrl(activity, item.iconBig, 0), holder.icon, activity.icon32Bitmap, 0, 0, null, 0);
				}
				else
				{
					holder.icon.setVisibility(View.GONE);
				}
			}
			else
			{
				if(!item.iconSmall.equals(""))
				{
					holder.icon.setVisibility(View.VISIBLE);
					activity.resourceManager.display(activity, item.iconSmall, holder.icon, activity.icon32Bitmap, 0, 0, null, 0);
				}
				else
				{
					holder.icon.setVisibility(View.GONE);
				}
			}
			
			// title
			if(!item.title.equals(""))
			{
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(Html.fromHtml(item.title));
			}
			else
			{
				holder.title.setVisibility(View.GONE);
			}
			
			// summary
			if(item.summary != null && !item.summary.equals(""))
			{
				holder.summary.setText(Html.fromHtml(item.summary));
				holder.summary.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.summary.setVisibility(View.GONE);
			}
			
			// add date
			if(item.addDate != null && !item.addDate.equals(""))
			{
				holder.addDate.setText(Html.fromHtml(item.addDate));
				holder.addDate.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.addDate.setVisibility(View.GONE);
			}
			
			// buttons
			int actionCount = 0;
			for(int k=0; k<item.actions.size(); k++)
			{
				if(!item.actions.get(k).hidden)
				{
					actionCount += 1;
				}
			}
			
			// More than two visible actions restore the original button text and open a choice
			// list. Exactly one labels the button with that action. Zero or two hide the button.
			// For example, flags [false, true, false] give two visible actions, so no button.
			if(actionCount > 2) // more than two
			{
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setText((CharSequence) holder.actionButton.getTag(R.id.actionbtn));
				holder.actionButton.setOnClickListener(new ShowMoreClickListener(this, item));
			}
			else if(actionCount == 1) // only one button
			{
				for(int k=0; k<item.actions.size(); k++)
				{
					if(!item.actions.get(k).hidden)
					{
						holder.actionButton.setVisibility(View.VISIBLE);
						holder.actionButton.setText(item.actions.get(k).title);
						final ActionItem thisAction = item.actions.get(k);
						holder.actionButton.setOnClickListener(new ActionButtonClickListener2(this, thisAction, item));
						break;
					}
				}
			}
			else // no button
			{
				holder.actionButton.setVisibility(View.GONE);
			}
		}
		
		// set click handle
		view.setClickable(true);
		view.setOnTouchListener(new PressHighlightTouchListener(this));
		view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
		// A row tap goes through ItemClickListener3, which prefers a hidden action over the first
		// one.
		view.setOnClickListener(new ItemClickListener3(this, item));
		
		return view;
	}
}
