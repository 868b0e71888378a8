/*
 * Adapter for a bottom grid of tiles, where each list entry is an ActionItem shown as an icon and
 * a title, except the final position, which is always drawn as an options tile. Icon URLs are
 * rewritten from a 32x32 variant to one sized for the screen density, resolved through AddressApi
 * and loaded by the activity's resource manager. Ordinary tiles click through to
 * GridItemClickListener and the options tile to OptionClickListener2; both read the adapter's
 * context and activity fields.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;

public final class BottomGridAdapter extends BaseAdapter {
	/**
	 * Raw list whose entries are cast to ActionItem at every position, including the last, so each
	 * element must be an ActionItem.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so GridItemClickListener can launch items with this context.
	 */
	Context context;
	final main activity;
    
    public BottomGridAdapter(main activity, Context context, ArrayList collection) {
    	this.activity = activity;
    	this.context = context;
    	items = collection;
    	inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
	public final int getCount() {
        return items.size();
    }
	
    @Override
	public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
	public final long getItemId(int position) {
      return position;
    }

    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder2 holder;
        ActionItem actionItem = (ActionItem) items.get(position);
        // A recycled view is reused only when it carries a ViewHolder2 tag; any other view is
        // replaced by a newly inflated item.
        if(convertView==null || convertView.getTag()==null || !(convertView.getTag() instanceof ViewHolder2)){
        	holder = new ViewHolder2();
        	vi = inflater.inflate(R.layout.bottom_griditem_img, null);
        	holder.icon=(ImageView) vi.findViewById(R.id.ItemImage);
        	holder.title=(TextView) vi.findViewById(R.id.ItemText);
        	vi.setTag(holder);
        }else{
        	holder = (ViewHolder2) convertView.getTag();
        }
        
        if(position != items.size()-1){
    		// Swap the 32x32 icon for a size that suits the screen density
    		DisplayMetrics dm = new DisplayMetrics();
    		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
    		String img32 = actionItem.imageUrl;
    			
    			// For example, an imageUrl containing 32x32 on a density-2.0 screen becomes
    			// 128x128, while unlisted densities such as 3.0 fall back to 64x64.
    			if(dm.density  == 0.75){
    				img32 = img32.replace("32x32", "48x48"); 
    			}else if(dm.density ==1){
    				img32 = img32.replace("32x32", "64x64"); 
    			}else if(dm.density ==1.5){
    				img32 = img32.replace("32x32", "96x96"); 
    			}else if(dm.density ==2){
    				img32 = img32.replace("32x32", "128x128"); 
    			}else{
    				img32 = img32.replace("32x32", "64x64"); 
    			}
    			img32 = AddressApi.getImageUrl(context, img32, 0, 0);
    		activity.resourceManager.display(context, img32, holder.icon, null, 0, 0, null, 0);
    		holder.title.setText(actionItem.title);
    		vi.setOnClickListener(new GridItemClickListener(BottomGridAdapter.this, actionItem));
        }else{
        	holder.icon.setImageResource(R.drawable.button_icon_option);
        	holder.title.setText(activity.getResources().getString(R.string.option));  
        	vi.setOnClickListener(new OptionClickListener2(BottomGridAdapter.this));
        }
        
        return vi;
    }
  
}
