/*
 * Backs a list of ContentItem rows for a ModulePageLayout page. getView either inflates a new row
 * or reuses one, styles it from the ModuleStyle, then fills the title, summary, date and an
 * optional icon. The ArticleViewHolder stored in the row's tag keeps the child views found by id,
 * so the styling done on inflation is skipped on reuse. Each bind attaches a new
 * ArticleTouchListener and ArticleClickListener. These read the adapter's style, pageLayout and
 * context to reset the pressed background and open the item's action.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.component.ModulePageLayout;

public final class ArticleListAdapter extends BaseAdapter {
	final ModulePageLayout pageLayout;

	/**
	 * getView casts every element to ContentItem, so the list must hold only ContentItem objects.
	 */
	public ArticleListAdapter(final ModulePageLayout _inst, Context context, ArrayList items, ModuleStyle style) {
		pageLayout = _inst;
		this.items = items;
		this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.style = style;
        // Converts the style's iconSize code into a pixel edge: 1 gives 32dp, 2 gives 64dp, and 3
        // or any other value gives 96dp.
        switch(this.style.iconSize){
        case 1:
        	iconSize = DensityUtil.dipToPx(this.context, 32);
        	break;
        case 2:
        	iconSize = DensityUtil.dipToPx(this.context, 64);
        	break;
        case 3:
        	iconSize = DensityUtil.dipToPx(this.context, 96);
        	break;
        default:
        	iconSize = DensityUtil.dipToPx(this.context, 96);
        	break;
        }
	}
	
    private ArrayList items;
    ModuleStyle style;
    Context context;
    private LayoutInflater inflater;
    private int iconSize;

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
        return items.get(position);
    }

	/**
	 * The position itself serves as the row id.
	 */
	public final long getItemId(int position) {
        return position;
    }

	public final View getView(int position, View contentView,
			ViewGroup parent) {
    	ArticleViewHolder holder;
    	
        ContentItem item = (ContentItem) items.get(position);

    	// A row with no holder tag is inflated and styled from scratch. Otherwise the holder
    	// cached on it is reused as is.
    	if (contentView == null || contentView.getTag() == null) {
    		contentView = inflater.inflate(
                    www.ml43jianfei.client1088793.R.layout.listitem, null);
            holder = new ArticleViewHolder();
            holder.titleView = (TextView) contentView.findViewById(www.ml43jianfei.client1088793.R.id.title);
            holder.iconView = (ImageView) contentView.findViewById(www.ml43jianfei.client1088793.R.id.listicon);
            holder.dateView = (TextView) contentView.findViewById(www.ml43jianfei.client1088793.R.id.adddate);
            holder.summaryView = (TextView) contentView.findViewById(www.ml43jianfei.client1088793.R.id.summary);
            
            // applyItemStyle returns the text color used for all three text views. bgColorType 8
            // and 9 then override the background with colors that alternate by position parity.
            // For example, position 3 under type 8 gets oddRowColor.
            int textColor = ModulePageLayout.applyItemStyle(pageLayout, contentView, style.bgColorType);
            if(style.bgColorType > 7){
            	if(style.bgColorType== 8){
	            	if(position%2==0){
	            		contentView.setBackgroundColor(ModulePageLayout.getColors(pageLayout).evenRowColor);
	            	}else{
	            		contentView.setBackgroundColor(ModulePageLayout.getColors(pageLayout).oddRowColor);
	            	}
            	}else if(style.bgColorType==9){
	            	if(position%2==0){
	            		contentView.setBackgroundColor(ModulePageLayout.getColors(pageLayout).altEvenRowColor);
	            	}else{
	            		contentView.setBackgroundColor(ModulePageLayout.getColors(pageLayout).altOddRowColor);
	            	}
            	}
            }
            
            holder.titleView.setTextColor(textColor);
            holder.summaryView.setTextColor(textColor);
            holder.dateView.setTextColor(textColor);
            
            // A divider shows only when borderBottomColorType is nonzero. A value of 1 picks the
            // primary color and any other nonzero value picks the secondary one.
            if(style.borderBottomColorType != 0){
            	holder.dividerView = contentView.findViewById(www.ml43jianfei.client1088793.R.id.dividerview);
            	holder.dividerView.setVisibility(View.VISIBLE);
            	if(style.borderBottomColorType == 1){
            		holder.dividerView.setBackgroundColor(ModulePageLayout.getColors(pageLayout).primaryDividerColor);
            	}else{
            		holder.dividerView.setBackgroundColor(ModulePageLayout.getColors(pageLayout).secondaryDividerColor);
            	}
            }
            // The holder is tagged only after styling, so a reused row keeps the background and
            // colors set here.
            contentView.setTag(holder);
        } else {
            holder = (ArticleViewHolder) contentView.getTag();
        }
        
        // The loading view is hidden on every bind, whether the row is new or reused.
        contentView.findViewById(www.ml43jianfei.client1088793.R.id.loading).setVisibility(View.GONE);
        // imageUrl must not be null here. An empty string hides the icon. Otherwise the icon is
        // resized to iconSize and loaded from a URL built for that size, with the page's default
        // icon passed along.
        if(!item.imageUrl.equals("")){
	        holder.iconView.setVisibility(View.VISIBLE);
	        holder.iconView.getLayoutParams().width = iconSize;
	        holder.iconView.getLayoutParams().height = iconSize;
	        
	        String url = AddressApi.getImageUrl(context, item.imageUrl, iconSize);
	        ModulePageLayout.getImageLoader(pageLayout).display(context, url, holder.iconView, ModulePageLayout.getDefaultIcon(pageLayout), 0, 0, null, 0);
        }else{
        	holder.iconView.setVisibility(View.GONE);
        }
        
        holder.titleView.setVisibility(View.VISIBLE);
        // Title, summary and date are parsed as HTML. An empty or null summary is hidden, and the
        // title then gets at least two lines.
        holder.titleView.setText(Html.fromHtml(item.title));
        
        if(item.summary != null && !item.summary.equals("")){
        	holder.summaryView.setText(Html.fromHtml(item.summary));
	        holder.summaryView.setVisibility(View.VISIBLE);
        }else{
        	holder.titleView.setMinLines(2);
        	holder.summaryView.setVisibility(View.GONE);
        }
        
        if(item.addDate != null && !item.addDate.equals("")){
        	holder.dateView.setText(Html.fromHtml(item.addDate));
	        holder.dateView.setVisibility(View.VISIBLE);
        }else{
        	holder.dateView.setVisibility(View.GONE);
        }
        
        // Both listeners are replaced on each bind so they carry this row's current position and
        // item.
        contentView.setClickable(true);
        contentView.setOnTouchListener(new ArticleTouchListener(this, position));
        contentView.setOnClickListener(new ArticleClickListener(this, item));
        return contentView;
    }
}
