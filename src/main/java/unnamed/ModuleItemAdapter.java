/*
 * Builds the rows of a module page list from ContentItem objects, picking a row layout by the
 * item's cObject.type. Type 2 shows the weibo fields with avatar, counts and either a picture or a
 * retweet block. Type 3 shows the forum fields, type 1 shows the item's own title, summary and
 * image, and any other value shows an optional title and image. Each case reuses a recycled row
 * only when its tag holds that case's holder class, and otherwise inflates its layout and tints
 * the texts. It then sets the alternating background, stores the holder as the tag, fills the
 * views and attaches per-item listeners.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.ModulePageLayout;

public final class ModuleItemAdapter extends BaseAdapter {
	
	Context context;
    /**
     * Only bgColorType is read from this. It is passed to applyItemStyle when a row is inflated,
     * and at 8 or 9 it picks alternating row colours on every bind.
     */
    ModuleStyle config;
	/**
	 * Elements are cast to ContentItem in getView; a null element is allowed and gets the recycled
	 * view back.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Holds the text colour from the latest applyItemStyle call. It is written and read only right
	 * after inflating a row, so keeping it in a field carries nothing from one row to the next.
	 */
	private int textColor;
	/**
	 * Supplies the image loader, default images, item width and row colours, which the adapter
	 * reads through ModulePageLayout's static accessors.
	 */
	final ModulePageLayout layout;
      	    
    public ModuleItemAdapter(ModulePageLayout layout, Context context1, ArrayList arraylist, ModuleStyle modulestyle)
    {
    	super();
    	this.layout = layout;
        context = context1;
        items = arraylist;
        config = modulestyle;
        inflater = (LayoutInflater)context1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
	
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The id is simply the position, so items 0, 1 and 2 have ids 0, 1 and 2 whatever their
	 * content.
	 */
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * position indexes items directly, so it must be below getCount. The same position drives the
	 * row parity colour and is handed to the touch listener.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		View returnView = convertView;
		
		// The cast requires every non-null element to be a ContentItem; any other type throws
		// ClassCastException.
		ContentItem currentObject = (ContentItem)items.get(position);
        
		if (currentObject != null && currentObject.cObject != null)
        {
        	switch (currentObject.cObject.type) {

   	        // Type 2 reads cObject.weibo, which must be non-null. Its name, createTime, content,
   	        // avatarUrl and pictureUrl strings must be non-null too, since each is compared with
   	        // equals.
   	        case 2: // '\002'
        		ModuleItemHolder channel4Holder;
        		// a recycled row may belong to another item type, so only reuse a matching holder
        		if (convertView == null || !(convertView.getTag() instanceof ModuleItemHolder)) {
        			channel4Holder = new ModuleItemHolder(this);
        			// Inflating with a null root returns the layout's root view unattached, and
        			// that root's own layout params are ignored.
        			returnView = inflater.inflate(R.layout.listitemfull_weibo, null);
        			channel4Holder.coverImage = ((ImageView) returnView
        					.findViewById(R.id.Avatar));
        			channel4Holder.thumbImage = ((ImageView) returnView
        					.findViewById(R.id.Picture));
        			channel4Holder.nameText = ((TextView) returnView
        					.findViewById(R.id.Name));
        			// The holder field names do not describe these views. priceText holds
        			// CreateTime, originalPriceText holds Content, salesText holds CommentNumber,
        			// tagText holds ForwardNumber, coverImage holds Avatar and thumbImage holds
        			// Picture. container, badgeText, infoText and iconImage hold the reTweet block
        			// and its name, content and picture.
        			channel4Holder.priceText = ((TextView) returnView
        					.findViewById(R.id.CreateTime));
        			channel4Holder.originalPriceText = ((TextView) returnView
        					.findViewById(R.id.Content));
        			channel4Holder.salesText = ((TextView) returnView
        					.findViewById(R.id.CommentNumber));
        			channel4Holder.tagText = ((TextView) returnView
        					.findViewById(R.id.ForwardNumber));

        			channel4Holder.container = ((RelativeLayout) returnView
        					.findViewById(R.id.reTweet));
        			channel4Holder.badgeText = ((TextView) returnView
        					.findViewById(R.id.reTweetName));
        			channel4Holder.infoText = ((TextView) returnView
        					.findViewById(R.id.reTweetContent));
        			channel4Holder.iconImage = ((ImageView) returnView
        					.findViewById(R.id.reTweetPicture));
        			
        			// applyItemStyle styles the new row for bgColorType and returns the text
        			// colour, which is applied once to all seven text views; a reused row keeps
        			// the colour set when it was inflated.
        			textColor = ModulePageLayout.applyItemStyle(layout, returnView, config.bgColorType);
        			channel4Holder.nameText.setTextColor(textColor);
        			channel4Holder.priceText.setTextColor(textColor);
        			channel4Holder.originalPriceText.setTextColor(textColor);
        			channel4Holder.salesText.setTextColor(textColor);            			
        			channel4Holder.tagText.setTextColor(textColor);
        			channel4Holder.badgeText.setTextColor(textColor);
        			channel4Holder.infoText.setTextColor(textColor);
        		} else {
        			// returnView already equals convertView in this branch, so the recycled row
        			// itself is refilled.
        			channel4Holder = (ModuleItemHolder) returnView.getTag();
        		}
        			
        			// Backgrounds are set on every bind, so a recycled row takes the colour of its
        			// new position. Under 8, position 4 gets evenRowColor and position 5 gets
        			// oddRowColor; 9 uses the alt pair, and any other value sets no background
        			// here.
        			if (config.bgColorType > 7)
            		{
            			if (config.bgColorType == 8)
            			{
            				if (position % 2 == 0)
            				{
            					returnView.setBackgroundColor(ModulePageLayout.getColors(layout).evenRowColor);
            				}
            				else
            				{
            					returnView.setBackgroundColor(ModulePageLayout.getColors(layout).oddRowColor);
            				}
            			}
            			else
            			{
            				if (config.bgColorType == 9)
            				{
            					if (position % 2 == 0)
            					{
            						returnView.setBackgroundColor(ModulePageLayout.getColors(layout).altEvenRowColor);
            					}
            					else
            					{
            						returnView.setBackgroundColor(ModulePageLayout.getColors(layout).altOddRowColor);
            					}
            				}
            			}
            		}
        			
        		// The holder is stored on every bind, reused or not, which keeps the tag that the
        		// instanceof test relies on.
        		returnView.setTag(channel4Holder);
        		
        		// Non-empty name, time and content are rendered through Html.fromHtml, so their
        		// markup shows as formatting. An empty value clears the view, so a recycled row
        		// keeps nothing from its earlier item.
        		if (!currentObject.cObject.weibo.name.equals("")) {
        			channel4Holder.nameText.setText(Html
        					.fromHtml(currentObject.cObject.weibo.name));
        		} else {
        			channel4Holder.nameText.setText("");
        		}

        		if (!currentObject.cObject.weibo.createTime.equals("")) {
        			channel4Holder.priceText.setText(Html
        					.fromHtml(currentObject.cObject.weibo.createTime));
        		} else {
        			channel4Holder.priceText.setText("");
        		}

        		if (!currentObject.cObject.weibo.content.equals("")) {
        			channel4Holder.originalPriceText.setText(Html
        					.fromHtml(currentObject.cObject.weibo.content));
        		} else {
        			channel4Holder.originalPriceText.setText("");
        		}

        		// Each count is concatenated directly after the comment or forward label string,
        		// with no separator or formatting.
        		channel4Holder.salesText.setText(context
        				.getString(R.string.comment)
        				+ currentObject.cObject.weibo.commentCount);
        		channel4Holder.tagText.setText(context
        				.getString(R.string.forward)
        				+ currentObject.cObject.weibo.forwardCount);
        		
        		// An empty avatar URL clears the drawable instead of calling the loader, so a
        		// recycled row does not keep another item's avatar.
        		if (!currentObject.cObject.weibo.avatarUrl.equals("")) {
        			ModulePageLayout.getImageLoader(layout).display(context,
        					currentObject.cObject.weibo.avatarUrl, channel4Holder.coverImage,
        					ModulePageLayout.getDefaultAvatar(layout), 0, 0, null, 0);
        		} else {
        			channel4Holder.coverImage.setImageDrawable(null);
        		}            		

        		// Without a retweet, the retweet block is hidden and the item's own picture may
        		// show. With a retweet, the own picture is hidden and only the retweet's picture
        		// can show, so a row never shows both.
        		if (currentObject.cObject.weibo.reTweet == null) {
        			channel4Holder.container.setVisibility(View.GONE);

        			if (!currentObject.cObject.weibo.pictureUrl.equals("")) {
        				channel4Holder.thumbImage.setVisibility(View.VISIBLE);

        				// Pictures are requested at 150 dp converted by dipToPx and passed with
        				// height 0 to AddressApi.getImageUrl; the retweet picture below uses the
        				// same width.
        				int iconWidth = DensityUtil.dipToPx(context,
        						150);

        				int iconHeight = 0;
        				channel4Holder.thumbImage.setClickable(true);
        				ModulePageLayout.getImageLoader(layout).display(context,
        						AddressApi.getImageUrl(context,
        								currentObject.cObject.weibo.pictureUrl,
        								iconWidth, iconHeight), channel4Holder.thumbImage,
        								ModulePageLayout.getDefaultImage(layout), 0,
        								0, null, 0);

        				// A new listener bound to this item replaces the previous one on every
        				// bind, so a tap is handled for the current item and not for the one the
        				// row showed before.
        				channel4Holder.thumbImage
        						.setOnClickListener(new ItemImageClickListener(this,
        								currentObject));
        			} else {
        				channel4Holder.thumbImage.setVisibility(View.GONE);
        			}
        		} else {
        			channel4Holder.container.setVisibility(View.VISIBLE);
        			channel4Holder.thumbImage.setVisibility(View.GONE);
        			// Unlike the item's own content, the retweet name and content are set as plain
        			// text, with the name shown as @name:.
        			channel4Holder.badgeText.setText("@"
        					+ currentObject.cObject.weibo.reTweet.name + ":");
        			channel4Holder.infoText
        					.setText(currentObject.cObject.weibo.reTweet.content);

        			if (!currentObject.cObject.weibo.reTweet.pictureUrl
        					.equals("")) {
        				channel4Holder.iconImage
        						.setVisibility(View.VISIBLE);

        				int iconWidth = DensityUtil.dipToPx(context,
        						150);

        				int iconHeight = 0;
        				ModulePageLayout.getImageLoader(layout).display(context,
        						AddressApi.getImageUrl(context,
        								currentObject.cObject.weibo.reTweet.pictureUrl,
        								iconWidth, iconHeight), channel4Holder.iconImage,
        								ModulePageLayout.getDefaultImage(layout),
        								0, 0, null, 0);

        				channel4Holder.iconImage.setClickable(true);

        				// The retweet picture gets its own listener type,
        				// SourceIdImageClickListener, bound to the same ContentItem.
        				channel4Holder.iconImage
        						.setOnClickListener(new SourceIdImageClickListener(
        								this, currentObject));
        			} else {
        				channel4Holder.iconImage
        						.setVisibility(View.GONE);
        			}
        		}
        		break;
        		
   	        // Type 3 reads cObject.forum, which must be non-null, together with its title,
   	        // summary, createTime and imageUrl strings.
   	        case 3: // '\003'
            	ItemTextHolder item1Holder;
            	if (convertView == null || !(convertView.getTag() instanceof ItemTextHolder))
            	{
            		item1Holder = new ItemTextHolder(this);
            		
            		returnView = inflater.inflate(R.layout.moduleitem_wbwall_forum,null);
            		item1Holder.titleText = ((TextView)returnView.findViewById(R.id.wbwall_forum_title));
            		item1Holder.image = ((ImageView)returnView.findViewById(R.id.wbwall_forum_image));
            		item1Holder.subtitleText = ((TextView)returnView.findViewById(R.id.wbwall_forum_content));
            		// In this layout priceText holds the forum date view.
            		item1Holder.priceText = ((TextView)returnView.findViewById(R.id.wbwall_forum_date));
            		
            		textColor = ModulePageLayout.applyItemStyle(layout, returnView, config.bgColorType);
            		item1Holder.titleText.setTextColor(textColor);
            		item1Holder.subtitleText.setTextColor(textColor);
            		item1Holder.priceText.setTextColor(textColor);
            		
            	} else
            	{
            		item1Holder = (ItemTextHolder)convertView.getTag();
            	}
            		
            		if (config.bgColorType > 7)
            		{
            			if (config.bgColorType == 8)
            			{
            				if (position % 2 == 0)
            				{
            					returnView.setBackgroundColor(ModulePageLayout.getColors(layout).evenRowColor);
            				}
            				else
            				{
            					returnView.setBackgroundColor(ModulePageLayout.getColors(layout).oddRowColor);
            				}
            			}
            			else
            			{
            				if (config.bgColorType == 9)
            				{
            					if (position % 2 == 0)
            					{
            						returnView.setBackgroundColor(ModulePageLayout.getColors(layout).altEvenRowColor);
            					}
            					else
            					{
            						returnView.setBackgroundColor(ModulePageLayout.getColors(layout).altOddRowColor);
            					}
            				}
            			}
            		}
            		
            		returnView.setTag(item1Holder);
            	
        		// Empty values clear the texts, so a recycled row does not keep an earlier forum's
        		// title, summary or date; unlike type 2, these are set as plain text, not HTML.
        		if (!(currentObject.cObject.forum.title).equals(""))
        		{
        			item1Holder.titleText.setText(currentObject.cObject.forum.title);
        		} else {
        			item1Holder.titleText.setText("");
        		}
        		
        		if (!(currentObject.cObject.forum.summary).equals(""))
        		{
        			item1Holder.subtitleText.setText(currentObject.cObject.forum.summary);
        		} else {
        			item1Holder.subtitleText.setText("");
        		}
        		if (!(currentObject.cObject.forum.createTime).equals(""))
        		{
        			item1Holder.priceText.setText(currentObject.cObject.forum.createTime);
        		} else {
        			item1Holder.priceText.setText("");
        		}	            		
        		
        		if (!currentObject.cObject.forum.imageUrl.equals("")) {            			
    				// The requested width is one and a half times the item width, run through
    				// dipToPx, with integer division; an item width of 201 gives dipToPx(context,
    				// 301).
    				int iconWidth = DensityUtil.dipToPx(context, ModulePageLayout.getItemWidth(layout) * 3 / 2);
    				int iconHeight = 0;  
    				ModulePageLayout.getImageLoader(layout).display(context, AddressApi.getImageUrl(context, currentObject.cObject.forum.imageUrl, iconWidth,
    						iconHeight), item1Holder.image, ModulePageLayout.getDefaultImage(layout), 0, 0,
    						null, 0);
    				item1Holder.image.setClickable(true);
				
    				item1Holder.image
    						.setOnClickListener(new DetailImageClickListener(
    								this, currentObject));
    			} else {
    				// With no image, the drawable, listener and clickability are all reset, so a
    				// recycled row cannot act on an earlier item's image.
    				item1Holder.image.setImageDrawable(null);
    				item1Holder.image.setOnClickListener(null);
    				item1Holder.image.setClickable(false);
    			}
	            		
	            break;

   	        // Type 1 reads title, summary and imageUrl from the ContentItem itself rather than
   	        // from cObject; summary is rendered as HTML, while the title is plain text.
   	        case 1: // '\001'
            	
            	TwoTextImageHolder articleHolder;
            	if (convertView == null || !(convertView.getTag() instanceof TwoTextImageHolder))
            	{
            		articleHolder = new TwoTextImageHolder(this);
            		
            		returnView = inflater.inflate(R.layout.moduleitem_wbwall_shop,null);
            		articleHolder.titleText = ((TextView)returnView.findViewById(R.id.wbwall_shop_title));
            		articleHolder.subtitleText = ((TextView)returnView.findViewById(R.id.wbwall_shop_summary));
            		articleHolder.image = ((ImageView)returnView.findViewById(R.id.wbwall_shop_image));

            		textColor = ModulePageLayout.applyItemStyle(layout, returnView, config.bgColorType);
            		articleHolder.titleText.setTextColor(textColor);
            		articleHolder.subtitleText.setTextColor(textColor);
            		
            	} else
            	{
            		articleHolder = (TwoTextImageHolder)convertView.getTag();
            	}
            		
            		if (config.bgColorType > 7)
            		{
            			if (config.bgColorType == 8)
            			{
            				if (position % 2 == 0)
            				{
            					returnView.setBackgroundColor(ModulePageLayout.getColors(layout).evenRowColor);
            				}
            				else
            				{
            					returnView.setBackgroundColor(ModulePageLayout.getColors(layout).oddRowColor);
            				}
            			}
            			else
            			{
            				if (config.bgColorType == 9)
            				{
            					if (position % 2 == 0)
            					{
            						returnView.setBackgroundColor(ModulePageLayout.getColors(layout).altEvenRowColor);
            					}
            					else
            					{
            						returnView.setBackgroundColor(ModulePageLayout.getColors(layout).altOddRowColor);
            					}
            				}
            			}
            		}
            		
            		returnView.setTag(articleHolder);
            	
            	if (!currentObject.title.equals("")) {
    				articleHolder.titleText.setText(currentObject.title);
    			}

            	if (!currentObject.summary.equals("")) {
    				articleHolder.subtitleText
    						.setText(Html.fromHtml(currentObject.summary));
    			}
            	
            	String imageUrl = "";
            	if (currentObject.cObject.type == 2 && currentObject.cObject.weibo != null && currentObject.imageUrl.equals(""))
            	{
            		if (currentObject.cObject.weibo.reTweet != null && !currentObject.cObject.weibo.reTweet.pictureUrl.equals(""))
            		{
            			imageUrl = currentObject.cObject.weibo.reTweet.pictureUrl;
            		}
            	} else
            	{
            		imageUrl = currentObject.imageUrl;
            	}
            	
            	// The width is the item width minus dipToPx(context, 20), with height 0; an empty
            	// URL clears the image instead.
            	if (!imageUrl.equals("")) {
    				int iconWidth = ModulePageLayout.getItemWidth(layout) - DensityUtil.dipToPx(context, 20);

    				int iconHeight = 0;
    				ModulePageLayout.getImageLoader(layout).display(context, AddressApi.getImageUrl(context,
    						imageUrl, iconWidth, iconHeight), articleHolder.image, ModulePageLayout.getDefaultImage(layout), 0,
    						0, null, 0);
    			} else {
    				articleHolder.image.setImageDrawable(null);
    			}
	            
            	break;

            // Any other type, including 0, uses the default layout, which shows only an optional
            // title and an optional image.
            default:
            	TextImageHolder moduleHolder;
            	if (convertView == null || !(convertView.getTag() instanceof TextImageHolder))
            	{
            		returnView = inflater.inflate(R.layout.moduleitem_wbwall_default,null);
            		moduleHolder = new TextImageHolder(this);
            		moduleHolder.titleText = ((TextView)returnView.findViewById(R.id.wbwall_default_title));
            		moduleHolder.image = ((ImageView)returnView.findViewById(R.id.wbwall_default_image));
            		
            		textColor = ModulePageLayout.applyItemStyle(layout, returnView, config.bgColorType);
            		moduleHolder.titleText.setTextColor(textColor);
            		
            	} else
            	{
            		returnView = convertView;
            		
            		moduleHolder = (TextImageHolder)convertView.getTag();
            	}
            		
            		if (config.bgColorType > 7)
            		{
            			if (config.bgColorType == 8)
            			{
            				if (position % 2 == 0)
            				{
            					returnView.setBackgroundColor(ModulePageLayout.getColors(layout).evenRowColor);
            				}
            				else
            				{
            					returnView.setBackgroundColor(ModulePageLayout.getColors(layout).oddRowColor);
            				}
            			}
            			else
            			{
            				if (config.bgColorType == 9)
            				{
            					if (position % 2 == 0)
            					{
            						returnView.setBackgroundColor(ModulePageLayout.getColors(layout).altEvenRowColor);
            					}
            					else
            					{
            						returnView.setBackgroundColor(ModulePageLayout.getColors(layout).altOddRowColor);
            					}
            				}
            			}
            		}
            		
            		returnView.setTag(moduleHolder);
            	
            	// Here an empty title or image hides the view rather than clearing it, so the row
            	// shrinks to the parts the item has. Both become visible again when a later item
            	// has them.
            	if (!currentObject.title.equals(""))
            	{
            		moduleHolder.titleText.setVisibility(View.VISIBLE);
            		moduleHolder.titleText.setText(currentObject.title);
            	} else
            	{
            		moduleHolder.titleText.setVisibility(View.GONE);
            	}
            	
            	if (!currentObject.imageUrl.equals(""))
            	{
            		moduleHolder.image.setVisibility(View.VISIBLE);
            		// fitWidth receives the item width, the item's own width and true. Its result
            		// is used both in the URL and as the display width argument, with height 0.
            		int iconWidth = DensityUtil.fitWidth(ModulePageLayout.getItemWidth(layout), currentObject.width, true);            		
            		ModulePageLayout.getImageLoader(layout).display(context, AddressApi.getImageUrl(context, currentObject.imageUrl, iconWidth, 0), moduleHolder.image, ModulePageLayout.getDefaultImage(layout),
            				iconWidth, 0, null, 0);
            		
            	} else
            	{
            		moduleHolder.image.setVisibility(View.GONE);
            	}
            	
            	break;

   	        }
        	
        	// Fresh touch and click listeners are attached on every bind. The touch handler gets
        	// the current position and the click handler the current item, not those from the
        	// row's earlier use.
        	if (returnView != null)
        	{
        		returnView.setClickable(true);
        		returnView.setOnTouchListener(new ModuleTouchListener(this, position));
        		
        		returnView.setOnClickListener(new ModuleActionClickListener(this, currentObject));
        	}    	
        } else
        {
        	// A null item, or one without cObject, returns the recycled view as given, with
        	// whatever content, tag and listeners it already has.
        	returnView = convertView;
        }
		
		return returnView;
	}
}
