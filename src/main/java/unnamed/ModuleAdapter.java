/*
 * Adapter that turns a list of content items into module list rows or grid cells, each with an
 * image, a caption, and touch and click handlers. getView inflates one of three layouts when no
 * tagged view can be reused and caches the child views in a ModuleItemViewHolder tag. It applies
 * background, divider and striping from the style, then sizes and loads the image by icon mode and
 * by whether the URL holds a {0} size placeholder. ModuleAdapterTouchListener and
 * ModuleAdapterClickListener read this adapter's context, pageLayout, style and gridMode fields.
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

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.ModulePageLayout;

public final class ModuleAdapter extends BaseAdapter {
    /**
     * ModuleAdapterClickListener reads this context to start the item's action.
     */
    Context context;
    /**
     * Supplies colours, content width, image loader, default image and row styling.
     * ModuleAdapterTouchListener also reads it.
     */
    final ModulePageLayout pageLayout;
    private LayoutInflater inflater;
    /**
     * Icon mode copied from style.iconSize. Modes 1, 2 and 3 give 32, 48 and 64 dp squares, mode 4
     * spans the content width, and mode 0 uses the item's own size. getView sets it from 0 to 3 on
     * the first {0} URL, and that value stays for all later rows.
     */
    private int imageMode;
    /**
     * Caption colour. In list mode it is replaced by the value applyItemStyle returns each time a
     * row is inflated.
     */
    private int textColor;
    private boolean hideText;
    /**
     * True for grid cells, false for list rows. The touch listener also reads it to pick the
     * release colour.
     */
    boolean gridMode;
    ModuleStyle style;
    /**
     * Untyped list whose entries getView casts to ContentItem. Null entries are skipped when
     * binding.
     */
    private ArrayList items;

    /**
     * The style must not be null. Its iconSize and hideText are copied here once, so later edits
     * to the style object do not reach those two fields.
     */
    public ModuleAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, ModuleStyle style, int textColor, boolean gridMode) {
        this.pageLayout = pageLayout;
        this.context = context;
        this.items = items;
        this.style = style;
        this.imageMode = style.iconSize;
        this.textColor = textColor;
        this.hideText = style.hideText;
        this.gridMode = gridMode;
        this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public final int getCount() {
        // The count includes null entries. For those, getView hands back the recycled view.
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids change when items move.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ContentItem item = (ContentItem) this.items.get(position);
        // A null entry returns convertView unchanged, which is null when there is nothing to
        // recycle.
        if (item == null)
            return convertView;
        ModuleItemViewHolder holder;
        // A recycled view without a holder tag is treated as absent, and a fresh layout is
        // inflated.
        if ((convertView == null) || (convertView.getTag() == null)) {
            // The byte argument only selects the package-visible constructor.
            holder = new ModuleItemViewHolder(this, (byte) 0);
            if (this.gridMode) {
                convertView = this.inflater.inflate(R.layout.moduleitem_grid, null);
                holder.image = ((ImageView) convertView.findViewById(R.id.modulegrid_image));
                holder.text = ((TextView) convertView.findViewById(R.id.modulegrid_text));
            } else {
                // Icon mode 4, which sizes images to the full content width, takes the no-margin
                // list layout.
                if (this.style.iconSize == 4)
                    convertView = this.inflater.inflate(R.layout.moduleitem_list_nomargin, null);
                else
                    convertView = this.inflater.inflate(R.layout.moduleitem_list, null);
                holder.image = ((ImageView) convertView.findViewById(R.id.modulelist_image));
                holder.text = ((TextView) convertView.findViewById(R.id.modulelist_text));
                // applyItemStyle styles the newly inflated row by background type. The text colour
                // it returns replaces the field, and later binds use it.
                this.textColor = ModulePageLayout.applyItemStyle(this.pageLayout, convertView, this.style.bgColorType);
                // Type 0 leaves the divider hidden, 1 uses primaryDividerColor, and any other value uses
                // secondaryDividerColor.
                if (this.style.borderBottomColorType != 0) {
                    // The divider is looked up and shown only for non-zero types. Otherwise the
                    // holder's divider stays null.
                    holder.divider = convertView.findViewById(R.id.modulelist_view);
                    holder.divider.setVisibility(View.VISIBLE);
                    if (this.style.borderBottomColorType == 1)
                        holder.divider.setBackgroundColor(ModulePageLayout.getColors(this.pageLayout).primaryDividerColor);
                    else {
                        holder.divider.setBackgroundColor(ModulePageLayout.getColors(this.pageLayout).secondaryDividerColor);
                    }
                }
            }
            // Initial caption visibility. The bind step below sets visibility again for each item.
            if (this.hideText) holder.text.setVisibility(View.GONE);
            else {
                holder.text.setVisibility(View.VISIBLE);
            }
            // Storing the holder as the tag lets later binds skip inflation and view lookups.
            convertView.setTag(holder);
        } else {
            // A reused row keeps the layout, divider and applyItemStyle result from its inflation.
            // Only striping, image and caption are redone below.
            holder = (ModuleItemViewHolder) convertView.getTag();
        }
        // Types 8 and 9 stripe list rows by position parity. For example, under type 8, position 4
        // gets evenRowColor and position 5 gets oddRowColor. This runs on every bind because a
        // reused row may now sit at a different position.
        if (!this.gridMode && this.style.bgColorType > 7) {
            if (this.style.bgColorType == 8) {
                if (position % 2 == 0)
                    convertView.setBackgroundColor(ModulePageLayout.getColors(this.pageLayout).evenRowColor);
                else convertView.setBackgroundColor(ModulePageLayout.getColors(this.pageLayout).oddRowColor);
            } else if (this.style.bgColorType == 9) {
                if (position % 2 == 0)
                    convertView.setBackgroundColor(ModulePageLayout.getColors(this.pageLayout).altEvenRowColor);
                else {
                    convertView.setBackgroundColor(ModulePageLayout.getColors(this.pageLayout).altOddRowColor);
                }
            }
        }
        // An empty URL leaves the image view as it was. imageUrl and title must not be null, since
        // equals is called on them.
        if (!item.imageUrl.equals("")) {
            // Placeholder URLs get a size string such as 64x64 substituted in, and the view is
            // sized to match. Other URLs get pixel sizes passed to AddressApi.getImageUrl.
            if (item.imageUrl.indexOf("{0}") != -1) {
                String str = item.imageUrl;
                // Mode 0 is promoted to 3 in the field itself, not just for this row.
                if (this.imageMode == 0)
                    this.imageMode = 3;
                switch (this.imageMode) {
                    case 1:
                        str = str.replace("{0}", "32x32");
                        holder
                                .image
                                .getLayoutParams()
                                .width = DensityUtil.dipToPx(this.context, 32.0F);
                        holder
                                .image
                                .getLayoutParams()
                                .height = DensityUtil.dipToPx(this.context, 32.0F);
                        break;
                    case 2:
                        str = str.replace("{0}", "48x48");
                        holder
                                .image
                                .getLayoutParams()
                                .width = DensityUtil.dipToPx(this.context, 48.0F);
                        holder
                                .image
                                .getLayoutParams()
                                .height = DensityUtil.dipToPx(this.context, 48.0F);
                        break;
                    case 3:
                        str = str.replace("{0}", "64x64");
                        holder
                                .image
                                .getLayoutParams()
                                .width = DensityUtil.dipToPx(this.context, 64.0F);
                        holder
                                .image
                                .getLayoutParams()
                                .height = DensityUtil.dipToPx(this.context, 64.0F);
                        break;
                    // Mode 4 requests the 64x64 image but sizes the view as a square as wide as
                    // the content.
                    case 4:
                        str = str.replace("{0}", "64x64");
                        holder
                                .image
                                .getLayoutParams()
                                .width =
                                ModulePageLayout.getContentWidth(this.pageLayout);
                        holder
                                .image
                                .getLayoutParams()
                                .height = ModulePageLayout.getContentWidth(this.pageLayout);
                }
                // Loads the substituted URL, using the page's default image as the placeholder.
                ModulePageLayout.getImageLoader(this.pageLayout).display(this.context,
                        str,
                        holder.image,
                        ModulePageLayout.getDefaultImage(this.pageLayout), 0, 0, null, 2);
            } else {
                int i;
                switch (this.imageMode) {
                    // Natural-size mode. Only grid cells get the fixed sizing below; list rows
                    // keep the view's current layout size.
                    case 0:
                        if (this.gridMode)
                            try {
                                // size every cell to the tallest scaled image so the grid rows line up
                                int j = ModulePageLayout.getContentWidth(this.pageLayout) / this.style.column;
                                // The cell width j is the content width divided by the column
                                // count, and the height scales by each item's aspect ratio. For
                                // example, a content width of 720 with 3 columns gives j = 240,
                                // and a 300 wide, 400 high item gives 240 * 400 / 300 = 320.
                                i = j * ((ContentItem) this.items.get(0)).height / ((ContentItem) this.items.get(0)).width;
                                // i ends as the largest scaled height across all items, so every
                                // cell gets that same height. Integer division truncates each
                                // candidate.
                                for (int k = 0; k < this.items.size(); k++) {
                                    int m = j * ((ContentItem) this.items.get(k)).height / ((ContentItem) this.items.get(k)).width;
                                    if (i <= m) {
                                        i = j * ((ContentItem) this.items.get(k)).height / ((ContentItem) this.items.get(k)).width;
                                    }
                                }
                                holder
                                        .image
                                        .getLayoutParams()
                                        .width = j;
                                holder
                                        .image
                                        .getLayoutParams()
                                        .height = i;
                                // An image shorter than the shared cell height is aligned to the
                                // top of the cell with FIT_START.
                                if (j * item.height / item.width < i)
                                    holder
                                            .image
                                            .setScaleType(ImageView.ScaleType.FIT_START);
                            } catch (Exception e) {
                            }
                        // Runs whether or not the grid sizing succeeded. An exception there is
                        // ignored, for example division by a zero item width or column count, or a
                        // null entry. The width from fitWidth is passed to both AddressApi and the
                        // loader, with height 0.
                        i = DensityUtil.fitWidth(ModulePageLayout.getContentWidth(this.pageLayout), item.width, true);
                        ModulePageLayout.getImageLoader(this.pageLayout).display(this.context, AddressApi.getImageUrl(this.context, item.imageUrl, i, 0), holder.image, ModulePageLayout.getDefaultImage(this.pageLayout), i, 0, null, 0);
                        break;
                    case 1:
                        // The fixed square modes convert dp to pixels and request an image of
                        // exactly that size. Modes 1, 2 and 3 differ only in 32, 48 or 64 dp.
                        i = DensityUtil.dipToPx(this.context, 32.0F);
                        holder.image.getLayoutParams().width = i;
                        holder.image.getLayoutParams().height = i;
                        ModulePageLayout.getImageLoader(this.pageLayout).display(this.context, AddressApi.getImageUrl(this.context, item.imageUrl, i, i), holder.image, ModulePageLayout.getDefaultImage(this.pageLayout), 0, 0, null, 0);
                        break;
                    case 2:
                        i = DensityUtil.dipToPx(this.context, 48.0F);
                        holder.image.getLayoutParams().width = i;
                        holder.image.getLayoutParams().height = i;
                        ModulePageLayout.getImageLoader(this.pageLayout).display(this.context, AddressApi.getImageUrl(this.context, item.imageUrl, i, i), holder.image, ModulePageLayout.getDefaultImage(this.pageLayout), 0, 0, null, 0);
                        break;
                    case 3:
                        i = DensityUtil.dipToPx(this.context, 64.0F);
                        holder.image.getLayoutParams().width = i;
                        holder.image.getLayoutParams().height = i;
                        ModulePageLayout.getImageLoader(this.pageLayout).display(this.context, AddressApi.getImageUrl(this.context, item.imageUrl, i, i), holder.image, ModulePageLayout.getDefaultImage(this.pageLayout), 0, 0, null, 0);
                        break;
                    // Full-width list image that keeps the item's aspect ratio. For example, a
                    // content width of 720 and a 600 by 300 item give 720 by 360, stretched with
                    // FIT_XY. The item width must not be zero here. In grid mode, nothing is
                    // loaded for mode 4.
                    case 4:
                        if (!this.gridMode) {
                            i = ModulePageLayout.getContentWidth(this.pageLayout);
                            int j = item.height * i / item.width;
                            holder.image.getLayoutParams().width = i;
                            holder.image.getLayoutParams().height = j;
                            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                            ModulePageLayout.getImageLoader(this.pageLayout).display(this.context, AddressApi.getImageUrl(this.context, item.imageUrl, i, j), holder.image, ModulePageLayout.getDefaultImage(this.pageLayout), 0, 0, null, 0);

                        }
                }
            }
        }
        // The title shows only when it is non-empty and text is not hidden, drawn in the current
        // textColor.
        if (!item.title.equals("")) {
            if (this.hideText) {
                holder.text.setVisibility(View.GONE);
            } else {
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setText(item.title);
                holder.text.setTextColor(this.textColor);
            }
        } else {
            holder.text.setVisibility(View.GONE);
        }
        // New listeners are attached on every bind, so a reused view carries its current position
        // and item.
        convertView.setOnTouchListener(new ModuleAdapterTouchListener(this, position));
        convertView.setOnClickListener(new ModuleAdapterClickListener(this, item));
        return convertView;
    }
}
