/*
 * Each cell is built in one of two ways. An item whose style has type 1 gets a shop card inflated
 * from listitemgrid_shop and cached in a ShopItemHolder, showing an image, title, tab background,
 * promotion and original prices and a colored status label. The whole card opens the item through
 * GridSubItemClickListener and is highlighted by GridTouchHighlightListener. Every other item,
 * including one with a null style or type 0, gets a MyGridImageTextItem cached in a
 * GridItemHolder, and only its icon opens the item, through GridImageClickListener. Holders live
 * in the view tag, so a recycled view is reused only when its tag holds the matching holder type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.MyGridImageTextItem;
import www.ml43jianfei.client1088793.view.CListGridImgTxtView;

/**
 * Adapter for the image-and-text grid, over the list CListGridImgTxtView.getFolders returns at
 * construction.
 */
public final class GridItemAdapter extends BaseAdapter
{

    /**
     * Reads the folder list once; getCount and getView index into that same reference.
     */
    GridItemAdapter(CListGridImgTxtView gridView, BaseActivity baseActivity)
    {
        super();
        view = gridView;
        entries = CListGridImgTxtView.getFolders(gridView);
        activity = baseActivity;
        inflater = (LayoutInflater)baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return entries.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return entries.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // The position serves as the id.
        return (long)i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // size is the column width minus DensityUtil.dipToPx(activity, 20F) pixels; a 300 px
        // column with a 40 px margin gives 260. It sets the shop image and item bar sizes and,
        // scaled by 0.9, the size of the generic icon request.
        int size = CListGridImgTxtView.getColumnWidth(view) - DensityUtil.dipToPx(activity, 20F);
        BaseItem item = (BaseItem)entries.get(position);
        View row;
        // A null entry yields a null view.
        if(item == null)
        {
            row = null;
        } else
        {
            // The shop branch sets this to skip the generic build below; any other style type
            // leaves it false and falls back to the generic cell.
            boolean handled = false;
            if(item.style != null && item.style.type != 0)
            {
                switch(item.style.type)
                {
                case 1:
                    {
                        ShopItemHolder shopHolder;
                        // Reuse needs the tag to be a ShopItemHolder, so a recycled generic cell
                        // is never rebound as a shop card.
                        if(convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof ShopItemHolder))
                        {
                            shopHolder = (ShopItemHolder)convertView.getTag();
                            row = convertView;
                        } else
                        {
                            AddressApi.log("CListGridImageTxtActivity new holder");
                            shopHolder = new ShopItemHolder(this, (byte)0);
                            // With a null root, the layout's own root layout params are not
                            // applied; the sizes below are set on the children instead.
                            row = inflater.inflate(R.layout.listitemgrid_shop, null);
                            shopHolder.icon = (ImageView)row.findViewById(R.id.listicon);
                            shopHolder.title = (TextView)row.findViewById(R.id.title);
                            shopHolder.itemBar = (RelativeLayout)row.findViewById(R.id.itembar);
                            shopHolder.status = (TextView)row.findViewById(R.id.Status);
                            shopHolder.promotionPrice = (TextView)row.findViewById(R.id.PromotionPrice);
                            shopHolder.originalPrice = (TextView)row.findViewById(R.id.OriginalPrice);
                            // Fixed at creation: the icon is size by size, and the item bar is
                            // size wide and size / 4 + 10 tall, so 260 gives a 75 px bar.
                            shopHolder.icon.getLayoutParams().width = size;
                            shopHolder.icon.getLayoutParams().height = size;
                            shopHolder.itemBar.getLayoutParams().width = size;
                            shopHolder.itemBar.getLayoutParams().height = size / 4 + 10;
                            row.setTag(shopHolder);
                        }
                        // Each field is set in both branches because a recycled row still
                        // shows the previous item.
                        if(!item.style.shop.imageUrl.equals(""))
                        {
                            shopHolder.icon.setVisibility(View.VISIBLE);
                            // Both the image URL and the decode size use size, for example 260 by
                            // 260.
                            activity.resourceManager.display(activity, AddressApi.getImageUrl(activity, item.style.shop.imageUrl, size, size), shopHolder.icon, activity.iconBitmap, size, size, null, 0);
                        } else
                        {
                            shopHolder.icon.setVisibility(View.GONE);
                        }
                        if(!item.style.shop.title.equals(""))
                        {
                            shopHolder.title.setVisibility(View.VISIBLE);
                            shopHolder.title.setText(Html.fromHtml(item.style.shop.title));
                        } else
                        {
                            shopHolder.title.setVisibility(View.GONE);
                        }
                        if(item.style.shop.tabIndex != 0)
                        {
                            // Looks up a bundled drawable named tab_ plus the index, such as
                            // tab_2. An id of 0 means no such drawable, so an ImageLoadTask
                            // supplies the bar background instead; tabIndex 0 uses tab_3 directly.
                            int drawableId = DensityUtil.getDrawableId(activity, "tab_" + item.style.shop.tabIndex);
                            if(drawableId == 0)
                                (new ImageLoadTask(activity, shopHolder.itemBar, "tab_" + item.style.shop.tabIndex)).execute(new Object[0]);
                            else
                                shopHolder.itemBar.setBackgroundResource(drawableId);
                        } else
                        {
                            shopHolder.itemBar.setBackgroundResource(R.drawable.tab_3);
                        }
                        if(!item.style.shop.promotionPrice.equals("0"))
                        {
                            // Shown with the yuan string as a prefix unless the price is exactly
                            // "0".
                            shopHolder.promotionPrice.setVisibility(View.VISIBLE);
                            shopHolder.promotionPrice.setText(activity.getString(R.string.yuan) + item.style.shop.promotionPrice);
                        } else
                        {
                            shopHolder.promotionPrice.setVisibility(View.GONE);
                        }
                        // Shown only when it is neither "0" nor empty; STRIKE_THRU_TEXT_FLAG is
                        // OR-ed into the paint flags so the existing flags stay set.
                        if(!item.style.shop.originalPrice.equals("0") && !item.style.shop.originalPrice.equals(""))
                        {
                            shopHolder.originalPrice.setVisibility(View.VISIBLE);
                            shopHolder.originalPrice.setText(activity.getString(R.string.yuan) + item.style.shop.originalPrice);
                            shopHolder.originalPrice.getPaint().setFlags(shopHolder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else
                        {
                            shopHolder.originalPrice.setVisibility(View.GONE);
                        }
                        // Maps tabIndex to the status label color: 1, 2 and 4 each get their own
                        // value, and 3 or any other nonzero index gets 0xffff4204. With tabIndex 0
                        // the holder keeps the color it already had, which is 0 for a new holder.
                        if(item.style.shop.tabIndex != 0)
                            switch(item.style.shop.tabIndex)
                            {
                            case 1:
                                shopHolder.statusColor = 0xff8d8d8d;
                                break;

                            case 2:
                                shopHolder.statusColor = 0xff50892b;
                                break;

                            case 3:
                                shopHolder.statusColor = 0xffff4204;
                                break;

                            case 4:
                                shopHolder.statusColor = 0xff14a3a9;
                                break;

                            default:
                                shopHolder.statusColor = 0xffff4204;
                                break;
                            }
                        // The label is hidden when statusText is empty; otherwise it is painted
                        // with statusColor.
                        if(!item.style.shop.statusText.equals(""))
                        {
                            shopHolder.status.setVisibility(View.VISIBLE);
                            shopHolder.status.setBackgroundColor(shopHolder.statusColor);
                            shopHolder.status.setText(item.style.shop.statusText);
                        } else
                        {
                            shopHolder.status.setVisibility(View.GONE);
                        }
                        // The touch listener returns false, so the click listener set below still
                        // receives taps; the background is set to listcolor1 on every bind.
                        row.setOnTouchListener(new GridTouchHighlightListener(this));
                        row.setBackgroundColor(activity.getResources().getColor(R.color.listcolor1));
                        row.setOnClickListener(new GridSubItemClickListener(this, item));
                        handled = true;
                        break;
                    }

                // Unknown style types take convertView as it is and fall to the generic branch.
                default:
                    row = convertView;
                    break;
                }
            } else
            {
                row = convertView;
            }
            if(!handled)
            {
                GridItemHolder gridHolder;
                // A null row, or one tagged with a ShopItemHolder, gets a fresh
                // MyGridImageTextItem, so shop cards are never reused as generic cells.
                if(row != null && row.getTag() != null && (row.getTag() instanceof GridItemHolder))
                {
                    gridHolder = (GridItemHolder)row.getTag();
                } else
                {
                    gridHolder = new GridItemHolder(this, (byte)0);
                    row = new MyGridImageTextItem(activity, size, true);
                    gridHolder.icon = ((MyGridImageTextItem)row).imageView;
                    gridHolder.title = ((MyGridImageTextItem)row).titleView;
                    gridHolder.summary = ((MyGridImageTextItem)row).summaryView;
                    row.setTag(gridHolder);
                }
                // Width is one column and height is -2 (WRAP_CONTENT), so the cell grows to fit
                // its texts.
                row.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(view), -2));
                row.setClickable(true);
                gridHolder.icon.setAdjustViewBounds(false);
                gridHolder.icon.setScaleType(ImageView.ScaleType.CENTER);
                gridHolder.title.setText(Html.fromHtml(item.title));
                gridHolder.summary.setText(Html.fromHtml(item.summary));
                // The icon URL asks for 90% of size, truncated, so 260 gives 234; unlike the shop
                // branch, it passes zero decode sizes.
                activity.resourceManager.display(activity, AddressApi.getImageUrl(activity, item.imageUrl, (int)(size * 0.9)), gridHolder.icon, activity.iconBitmap, 0, 0, null, 0);
                // Only the icon gets an open listener in the generic cell.
                gridHolder.icon.setOnClickListener(new GridImageClickListener(this, item));
            }
        }
        return row;
    }

    /**
     * Package-visible so the click listeners can read the activity.
     */
    ArrayList entries;
    BaseActivity activity;
    private CListGridImgTxtView view;
    private LayoutInflater inflater;
}
