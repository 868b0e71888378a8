/*
 * Supplies the gallery widget's rows from the item list held by CListGalleryView, and picks one of
 * two row layouts for each item. Items whose extra block has type 1 become shop rows with an
 * image, a title and prices. Every other item, including one with no extra block, becomes a photo
 * row with an image, a title and a comment. Image URLs are built through AddressApi and loaded by
 * the activity's resource manager, with its icon bitmap passed in. GalleryRefreshTask reassigns
 * the list and calls notifyDataSetChanged when pages are added.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListGalleryView;

public final class GalleryAdapter extends BaseAdapter {

    /**
     * Package-visible so GalleryRefreshTask can point it at the view's current list before
     * notifying; getCount, getItem and getView all read it directly.
     */
    ArrayList items;
    private CListGalleryView galleryView;
    private BaseActivity activity;
    private LayoutInflater inflater;

    GalleryAdapter(CListGalleryView cListGalleryView, BaseActivity context) {
        super();
        galleryView = cListGalleryView;
        items = CListGalleryView.getItems(galleryView);
        activity = context;
        // One inflater from the activity serves both row layouts.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so an id follows the position, not the item, when the list
        // changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        boolean handled = false;
        // Unchecked cast: an entry that is not a BaseItem throws ClassCastException here.
        BaseItem item = (BaseItem) this.items.get(position);
        // A missing extra block, type 0 or any type other than 1 leaves handled false, so the
        // photo row below is built instead.
        if (item.extra != null && item.extra.type != 0) {
            switch (item.extra.type) {
            case 1:
                // Shop item row with prices
                ActionViewHolder holder;

                // Both row kinds share recycled views, so a view whose tag is not an
                // ActionViewHolder (new, untagged or a photo row) is replaced by a newly inflated
                // shop row.
                if (rowView == null || rowView.getTag() == null
                        || !(rowView.getTag() instanceof ActionViewHolder)) {
                    holder = new ActionViewHolder(this, (byte) 0);
                    rowView = this.inflater.inflate(
                            R.layout.listitemgallery_shop, null);
                    holder.image = (ImageView) rowView
                            .findViewById(R.id.galleryimg);
                    holder.titleView = (TextView) rowView
                            .findViewById(R.id.title);
                    holder.subtitleView = (TextView) rowView
                            .findViewById(R.id.PromotionPrice);
                    holder.countView = (TextView) rowView
                            .findViewById(R.id.OriginalPrice);
                    // The title takes three fifths of the screen width, e.g. 720 px gives 720 * 3
                    // / 5 = 432 px; integer division drops any fraction.
                    holder.titleView.getLayoutParams().width = activity.screenWidth * 3 / 5;
                    rowView.setTag(holder);
                } else {
                    holder = (ActionViewHolder) rowView.getTag();
                }
                // An empty image URL hides the image; otherwise it is shown as a square whose side
                // is the gallery's image width, and the same width is used in the URL.
                if (!item.extra.shop.imageUrl.equals("")) {
                    holder.image.setVisibility(View.VISIBLE);
                    holder.image.getLayoutParams().width = CListGalleryView
                            .getImageWidth(galleryView);
                    holder.image.getLayoutParams().height = CListGalleryView
                            .getImageWidth(galleryView);

                    String imageUrl = AddressApi.getImageUrl(this.activity,
                            item.extra.shop.imageUrl,
                            CListGalleryView.getImageWidth(this.galleryView), 0);
                    activity.resourceManager.display(activity, imageUrl,
                            holder.image,
                            activity.iconBitmap,
                            CListGalleryView.getImageWidth(this.galleryView), 0, null, 0);
                } else {
                    holder.image.setVisibility(View.GONE);
                }

                if (!item.extra.shop.title.equals("")) {
                    holder.titleView.setVisibility(View.VISIBLE);
                    holder.titleView.setText(Html
                            .fromHtml(item.extra.shop.title));
                } else {
                    holder.titleView.setVisibility(View.GONE);
                }

                // The promotion price is prefixed with the yuan string resource and hidden when
                // empty.
                if (!item.extra.shop.promotionPrice.equals("")) {
                    holder.subtitleView.setVisibility(View.VISIBLE);
                    holder.subtitleView.setText(
                            activity.getString(R.string.yuan) + item.extra.shop.promotionPrice);
                } else {
                    holder.subtitleView.setVisibility(View.GONE);
                }

                // An original price of "0" or empty is hidden; any other value is shown with the
                // yuan prefix and drawn struck through.
                if (item.extra.shop.originalPrice.equals("0") || item.extra.shop.originalPrice.equals("")) {
                    holder.countView.setVisibility(View.GONE);
                } else {
                    holder.countView.setVisibility(View.VISIBLE);
                    holder.countView.setText(
                            activity.getString(R.string.yuan) + item.extra.shop.originalPrice);
                    holder.countView.getPaint()
                            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                }
                // Marks the row as built so the photo-row path below is skipped.
                handled = true;
                break;
            }
        }

        if (!handled) {
            ItemViewHolder2 holder;
            // Logged on every photo-row bind, not only when a new view is inflated.
            AddressApi.log("大图轮播列表 view new");

            // Same recycling rule as the shop row: a view tagged with anything but an
            // ItemViewHolder2 is replaced by a newly inflated photo row.
            if (rowView == null || rowView.getTag() == null
                    || !(rowView.getTag() instanceof ItemViewHolder2)) {
                holder = new ItemViewHolder2(this, (byte) 0);
                rowView = this.inflater.inflate(R.layout.photo_list_child,
                        null);
                holder.iconView = (ImageView) rowView
                        .findViewById(R.id.galleryimg);
                // Minimum width and minimum height both use the image width, which reserves at
                // least a square area for the image.
                holder.iconView.setMinimumHeight(CListGalleryView
                        .getImageWidth(galleryView));
                holder.iconView.setMinimumWidth(CListGalleryView.getImageWidth(galleryView));
                holder.nameView = (TextView) rowView
                        .findViewById(R.id.childtitle);
                holder.detailView = (TextView) rowView
                        .findViewById(R.id.childcomment);
                rowView.setTag(holder);
            } else {
                holder = (ItemViewHolder2) rowView.getTag();
            }

            // The URL asks for the gallery's image width and height, while display itself is given
            // zero sizes.
            String imageUrl = AddressApi.getImageUrl(this.activity,
                    item.imageUrl,
                    CListGalleryView.getImageWidth(this.galleryView),
                    CListGalleryView.getImageHeight(this.galleryView));
            activity.resourceManager.display(activity, imageUrl,
                    holder.iconView, activity.iconBitmap, 0, 0, null, 0);

            // Title and comment are each hidden when empty and otherwise rendered from HTML.
            if (item.title.equals("")) {
                holder.nameView.setVisibility(View.GONE);
            } else {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(Html.fromHtml(item.title));
            }

            if (item.comment.equals("")) {
                holder.detailView.setVisibility(View.GONE);
            } else {
                holder.detailView.setVisibility(View.VISIBLE);
                holder.detailView.setText(Html.fromHtml(item.comment));
            }
        }
        return rowView;
    }

}
