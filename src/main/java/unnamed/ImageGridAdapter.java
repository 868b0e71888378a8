/*
 * Adapter that shows the grid view's full sections as square, centred image tiles. Each tile's
 * image URL is built from the section's image URL and the view's item size, then shown through the
 * activity's resource manager. Tapping a tile reloads the list for that section through
 * ImageClickListener2. The section list is read from the grid view at construction, and
 * ListUpdater2 swaps it in on later pages.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.component.MyGridImageView;
import www.ml43jianfei.client1088793.view.CListGridView;

public final class ImageGridAdapter extends BaseAdapter {
    
    /**
     * getView casts each entry, so this must hold only FullSection objects.
     */
    ArrayList    items;
    final CListGridView listView;
    private BaseActivity activity;
    
    ImageGridAdapter(CListGridView listgridview, BaseActivity baseactivity) {
        listView = listgridview;
        items = CListGridView.getGridItems(listgridview);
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
        MyGridImageView mygridimageview = null;
        if (view == null) {
            FullSection fullsection = (FullSection) items.get(i);
            // A null section with no view to reuse yields no view.
            if (fullsection == null)
                return null;
            mygridimageview = new MyGridImageView(activity, true);
            mygridimageview.setLayoutParams(new android.widget.AbsListView.LayoutParams(
                                                                                        CListGridView.getItemSize(listView),
                                                                                        CListGridView.getItemSize(listView)));
            
            mygridimageview.setAdjustViewBounds(false);
            // CENTER draws the image unscaled in the middle of the cell, so an image larger than
            // the tile is cropped to it.
            mygridimageview.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        } else {
            mygridimageview = (MyGridImageView) view;
        }
        // Read again here so that new and recycled tiles alike are bound to the current section.
        FullSection fullsection1 = (FullSection) items.get(i);
        // Only one size is passed here, unlike the width-and-height call in GridItemAdapter2.
        String         s         = AddressApi.getImageUrl(activity, fullsection1.imageUrl,
                                                                          CListGridView.getItemSize(listView));
        activity.resourceManager.display(activity, s, mygridimageview,
                                              activity.iconBitmap, 0, 0, null, 0);
        mygridimageview.setClickable(true);
        mygridimageview.setOnClickListener(new ImageClickListener2(this, fullsection1));
        return mygridimageview;
    }
}
