/*
 * Feeds the gallery's section list to an Android Gallery as image tiles. Each tile loads its
 * picture through the activity's resource manager. Tapping a tile starts a new load for that
 * section through GalleryItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.CListGalleryView;

public final class GalleryImageAdapter extends BaseAdapter {

    ArrayList items;

    final CListGalleryView gallery;
    private BaseActivity activity;

    GalleryImageAdapter(final CListGalleryView gallery, BaseActivity activity) {
        super();
        this.gallery = gallery;
        items = CListGalleryView.getSectionItems(gallery);
        this.activity = activity;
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
    public final View getView(int i, View view, ViewGroup viewgroup) {
        ImageView imageview;
        // A new ImageView is built only when no recycled view is given. If the section at that
        // position is null, the method returns null instead of a view.
        if(view == null)
        {
            FullSection photoitem = (FullSection)items.get(i);
            if(photoitem == null)
                return null;
            imageview = new ImageView(activity);
            // The tile size comes from the gallery's image width and height, and the image URL
            // below asks for the same pair.
            imageview.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)));
            imageview.setAdjustViewBounds(false);
            imageview.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        } else
        {
            imageview = (ImageView)view;
        }
        FullSection photoitem1 = (FullSection)items.get(i);
        // New and recycled views alike request their image again on every bind, passing the
        // activity's iconBitmap along with the view.
        activity.resourceManager.display(activity, AddressApi.getImageUrl(
                activity, photoitem1.imageUrl,
                CListGalleryView.getImageWidth(gallery),
                CListGalleryView.getImageHeight(gallery)), imageview, activity.iconBitmap,
                0, 0, null, 0);
        imageview.setClickable(true);
        // A fresh listener is attached on every bind, so a recycled view opens the section now at
        // its position rather than the one it showed before.
        imageview.setOnClickListener(new GalleryItemClickListener(this, photoitem1));
        return imageview;
    }
}
