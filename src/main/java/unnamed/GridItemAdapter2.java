/*
 * Adapter that shows the grid view's list items as square image tiles sized to the view's item
 * size, with each image fetched by URL through the activity's resource manager. Tapping a tile
 * runs that item's chosen action through GridItemClickListener3. The item list is read from the
 * grid view at construction, and ListUpdater2 swaps it in and calls notifyDataSetChanged when
 * later pages arrive.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.component.MyGridImageView;
import www.ml43jianfei.client1088793.view.CListGridView;

public final class GridItemAdapter2 extends BaseAdapter {
    
    BaseActivity activity;
    /**
     * Shared with the grid view; getView casts every entry, so it must hold only BaseItem objects.
     */
    ArrayList    items;
    private CListGridView listView;
    
    GridItemAdapter2(CListGridView listgridview, BaseActivity baseactivity) {
        listView = listgridview;
        items = CListGridView.getItems(listgridview);
        activity = baseactivity;
    }
    
    public int getCount() {
        return items.size();
    }

  public Object getItem(int i) {
        return items.get(i);
    }
    
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }
    
    public View getView(int i, View view, ViewGroup viewgroup) {
        BaseItem           item    = (BaseItem) items.get(i);
        MyGridImageView mygridimageview = null;
        if (view == null) {
            // A null entry with no view to reuse yields no view.
            if (item == null)
                return null;
            // Tiles are square because both layout dimensions come from the same item size; an
            // item size of 200 gives a 200 by 200 cell.
            mygridimageview = new MyGridImageView(activity, true);
            mygridimageview.setLayoutParams(new android.widget.AbsListView.LayoutParams(
                                                                                        CListGridView.getItemSize(listView),
                                                                                        CListGridView.getItemSize(listView)));
            
           mygridimageview.setAdjustViewBounds(false);
        } else {
            mygridimageview = (MyGridImageView) view;
        }
        
        // Runs for new and recycled tiles alike, so a reused view gets the current item's image
        // and a new click listener in place of the old one's.
        String         s              = AddressApi.getImageUrl(activity, item.imageUrl,
                                                                              CListGridView.getItemSize(listView),
                                                                              CListGridView.getItemSize(listView));
        activity.resourceManager.display(activity, s, mygridimageview,
                                         activity.iconBitmap, 0, 0, null, 0);
        mygridimageview.setClickable(true);
        mygridimageview.setOnClickListener(new GridItemClickListener3(this, item));
        return mygridimageview;
    }
}
