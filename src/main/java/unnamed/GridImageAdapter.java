/*
 * Each cell is a MyGridImageView sized from the grid's column width. Its image is shown through
 * the activity's resourceManager, using a URL that AddressApi builds for that width, and
 * GridItemClickListener2 handles taps. Entries are cast to FullSection.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.component.MyGridImageView;
import www.ml43jianfei.client1088793.view.CListGridImgTxtView;

/**
 * Image-only grid adapter over the list CListGridImgTxtView.getImages returns at construction.
 */
public final class GridImageAdapter extends BaseAdapter
{

    GridImageAdapter(CListGridImgTxtView listGridView, BaseActivity baseActivity)
    {
        super();
        gridView = listGridView;
        items = CListGridImgTxtView.getImages(listGridView);
        activity = baseActivity;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        MyGridImageView imageView;
        if(convertView == null)
        {
            // Only a new cell checks for a null entry, returning null instead of creating the
            // view.
            if((FullSection)items.get(position) == null)
                return null;
            imageView = new MyGridImageView(activity, true);
            // Cells are one column wide and 30 px taller than wide, so a 200 px column gives a 200
            // by 230 cell.
            imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(gridView), CListGridImgTxtView.getColumnWidth(gridView) + 30));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else
        {
            // The cast relies on convertView being a cell this adapter created.
            imageView = (MyGridImageView)convertView;
        }
        FullSection section = (FullSection)items.get(position);
        // The image URL is sized to the column width, and the click listener is replaced on every
        // bind so a recycled cell opens its current section.
        activity.resourceManager.display(activity, AddressApi.getImageUrl(activity, section.imageUrl, CListGridImgTxtView.getColumnWidth(gridView)), imageView, activity.iconBitmap, 0, 0, null, 0);
        imageView.setClickable(true);
        imageView.setOnClickListener(new GridItemClickListener2(this, section));
        return imageView;
    }

    ArrayList items;
    final CListGridImgTxtView gridView;
    private BaseActivity activity;
}
