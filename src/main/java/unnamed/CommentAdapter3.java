/*
 * Renders the comment or forward entries of a detail page, plus a trailing "see more" row. An
 * entry with an empty label becomes a row with avatar, name and content segments. A SeeMoreItem
 * becomes a label row whose click starts loading the next page. The adapter keeps the caller's own
 * list, so items appended to it elsewhere appear here.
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
import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

public final class CommentAdapter3 extends BaseAdapter {
    private LayoutInflater inflater;
    BaseActivity activity;
    /**
     * The same ArrayList object passed to the constructor; the load runnables append a SeeMoreItem
     * to it.
     */
    ArrayList items;
    final WeiboDetailPageView view;
    
    public CommentAdapter3(WeiboDetailPageView view,BaseActivity activity,ArrayList items){
    	this.view = view;
    	this.activity = activity;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	this.items = items;
    }
    
    @Override
    public final int getCount() {
        return items.size();
    }
    @Override
    public final Object getItem(int location) {
    	return items.get(location);
    }
    @Override
    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
    	FeedItem item=(FeedItem)items.get(position);

		// This local shadows the view field, so the page view is reached as this.view below.
		View view = convertView;
    	if(item!=null){
	        // an empty label marks a regular comment or forward entry
	        if(item.label.equals("")){
	        	// A recycled view is reused only if it is tagged with a CommentViewHolder3.
	        	// See-more rows carry no tag, so they are always replaced.
	        	if(view==null||view.getTag()==null|| !(view.getTag() instanceof CommentViewHolder3)){
	        		final CommentViewHolder3 holder=new CommentViewHolder3(this);
	        		
	        		view=inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
	        		
	        		holder.avatarView=(ImageView)view.findViewById(R.id.avatar);
	        		holder.nameView=(TextView)view.findViewById(R.id.name);
	        		holder.contentView=(TextView)view.findViewById(R.id.content);
	        		
	        		// The "more" label is hidden in comment rows; only see-more rows show it.
	        		view.findViewById(R.id.more).setVisibility(View.GONE);
	        		
	        		view.setTag(holder);
	        	}
	        	final CommentViewHolder3 holder=(CommentViewHolder3)view.getTag();
	        	
		        if(!item.user.avatarUrl.equals("")){
		        	holder.avatarView.setVisibility(View.VISIBLE);
		        	// The avatar is requested 32dp square, converted to pixels for the image URL.
		        	int avatarsize=DensityUtil.dipToPx(activity,32.0F);
		        	activity.resourceManager.display(activity,AddressApi.getImageUrl(activity,item.user.avatarUrl,avatarsize,avatarsize),holder.avatarView, activity.iconBitmap,
		        			0,0,null,0);
		        	// Listeners are rebuilt on each bind so a recycled row opens the current
		        	// item's user.
		        	holder.avatarView.setOnClickListener(new CommentAvatarClickListener(this,item));
		        }else{
		        	holder.avatarView.setVisibility(View.GONE);
		        }
	
	        	if(!item.user.name.equals("")){
	        		holder.nameView.setVisibility(View.VISIBLE);
	        		holder.nameView.setText(item.user.name);
	     
	 	        	holder.nameView.setOnClickListener(new CommentNameClickListener(this,item));
	        	}else{
	        		holder.nameView.setVisibility(View.GONE);
	        	}
		        // Content shows only for a non-null, non-empty segment list, which the page view
		        // renders into the text view.
		        if(item.segments!=null&&item.segments.size()!=0){
			        holder.contentView.setVisibility(View.VISIBLE);
		        	WeiboDetailPageView.showSegments(this.view,item.segments,holder.contentView);
		        }else{
			        holder.contentView.setVisibility(View.GONE);
		        }
	        }
	        
	        
	        // "see more" entry that loads the next page
	        else if(item instanceof SeeMoreItem){
	        	// Always inflates a fresh view without a tag, so the comment-row check above never
	        	// reuses it.
	        	view=inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
		        TextView commentView = (TextView)view.findViewById(R.id.more);
				commentView.setTextColor(this.view.getResources().getColor(R.color.listsummarycolor));
		        commentView.setVisibility(View.VISIBLE);
		        
		            
		        view.findViewById(R.id.avatar).setVisibility(View.GONE);
		        view.findViewById(R.id.name).setVisibility(View.GONE);
		        view.findViewById(R.id.content).setVisibility(View.GONE);
		    	
		        // Shows the SeeMoreItem's label, the string given to its constructor.
		        commentView.setText(item.label);
		        
		        view.setOnClickListener(new LoadMoreClickListener2(this));
	        }
	     }
        // For a null item, or a non-empty label on an item that is not a SeeMoreItem, convertView
        // is returned as passed.
        return view;
    }
}
