/*
 * Binds each item map to a row, where fromKeys[i] names the map key whose value goes into the view
 * with id toViewIds[i]. A row is inflated only when no recycled view is passed in, and a
 * WeakHashMap keeps each row's child views so recycled rows skip findViewById. The filter from
 * getFilter swaps items for a filtered list and keeps the unfiltered one in originalItems, which
 * is why those fields are package-visible.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class MappedListAdapter extends BaseAdapter implements Filterable {
    /**
     * Maps each inflated row to its child views, in toViewIds order. Weak keys let rows the list
     * drops be collected.
     */
    private final WeakHashMap viewCache = new WeakHashMap();
    /**
     * 系统的布局装载器
     */
    private LayoutInflater inflater;
    /**
     * 图像映射项容器列表
     */
    List items;
    /**
     * 项目布局
     */
    private int itemResource;
    /**
     * Layout for drop-down rows. The constructor sets it to the same resource as itemResource.
     */
    private int dropDownResource;

    /**
     * 项目中的字段属性名列表
     */
    String fromKeys[];

    /**
     * 项目中需映射的布局资源标识列表
     */
    int[] toViewIds;
    /**
     * 数组适配器过滤器
     */
    private MappedItemFilter filter;

    /**
     * 未经过滤之前项目列表
     */
    ArrayList originalItems;

    /**
     * 初始化映射列表适配器
     *
     * @param context      环境上下文
     * @param items        图像映射项容器列表
     * @param itemResource 项目布局
     * @param fromKeys     列表中的字段属性名列表
     * @param toViewIds    列表中需映射的布局资源标识列表
     */
    public MappedListAdapter(Context context, List items, int itemResource, String fromKeys[], int[] toViewIds) {
        this.items = items;
        this.dropDownResource = itemResource;
        this.itemResource = itemResource;
        this.fromKeys = fromKeys;
        this.toViewIds = toViewIds;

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
        // The position doubles as the id, so ids shift when filtering changes the list.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, itemResource);
    }

    private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
        View view = null;
        // A new row is inflated without being attached to parent. Its child views are looked up
        // once and cached against the row.
        if (convertView == null) {
            view = inflater.inflate(resource, parent, false);
            /**
             * 将布局各个组件索引缓存到视图对应的映射上以加快检索
             */
            int[] ids = toViewIds;
            int size = ids.length;
            View[] holder = new View[size];
            for (int i = 0; i < size; i++) {
                // A null entry means the layout has no view with that id, and the binding loop
                // skips it.
                holder[i] = view.findViewById(ids[i]);
            }
            viewCache.put(view, holder);
        } else {
            // A recycled row is reused as it is, and its holder is the one cached when this
            // adapter inflated it.
            view = convertView;
        }

        Map dataSet = (Map) items.get(position);
        // A null item map leaves the row's views unbound.
        if (dataSet == null) {
            return view;
        }
        final View[] holder = (View[]) viewCache.get(view);
        final String[] from = fromKeys;
        final int[] to = toViewIds;
        int count = to.length;
        for (int i = 0; i < count; i++) {
            final View v = holder[i];
            if (v != null) {
                final Object value = dataSet.get(from[i]);
                // A missing value becomes the empty string, which hides a text view further down.
                String text = (value == null) ? "" : value.toString();
                if (text == null) {
                    text = "";
                }
                // Checkable views are tested first because some checkable widgets are also
                // TextViews. They accept only a Boolean value.
                if (v instanceof Checkable) {
                    if (value instanceof Boolean) {
                        ((Checkable) v).setChecked((Boolean) value);
                    } else {
                        throw new IllegalStateException(v.getClass().getName() + " should be bound to a Boolean, not a " + String.valueOf(value.getClass()));
                    }
                } else if (v instanceof TextView) {
                    /**
                     * 跳过未读标记处理
                     */
                    if (from[i].equals("ItemUnread")) {
                        // The view keeps the text and visibility it had before, which on a
                        // recycled row is whatever the previous item set.
                        continue;
                    }

                    ((TextView) v).setText(Html.fromHtml(text));
                    // The text is parsed as HTML. An empty value sets GONE so the view takes no
                    // space, and any other value sets VISIBLE again, which matters for recycled
                    // rows.
                    if (text.equals("")) {
                        v.setVisibility(View.GONE);
                    } else {
                        v.setVisibility(View.VISIBLE);
                    }
                } else if (v instanceof ImageView) {
                    // An Integer is used as a drawable resource id and a String goes through
                    // setViewImage. Anything else, including null, is cast to Bitmap.
                    if (value instanceof Integer) {
                        ((ImageView) v).setImageResource((Integer) value);
                    } else if (value instanceof String) {
                        setViewImage((ImageView) v, text);
                    } else {
                        ((ImageView) v).setImageBitmap((Bitmap) value);
                    }
                } else {
                    throw new IllegalStateException(v.getClass().getName() + " is not a  view that can be bounds by this SimpleAdapter");
                }
            }
        }
        return view;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows use the same binding with dropDownResource as the layout.
        return createViewFromResource(position, convertView, parent, dropDownResource);
    }

    /**
     * 设置图像：先按资源标识解析，失败则按URI加载
     *
     * @param v     ImageView to receive an image
     * @param value the value retrieved from the item map
     */
    private static void setViewImage(ImageView v, String value) {
        try {
            // A string of digits is used as a resource id. Any other string, such as a file path,
            // fails parseInt and is loaded as a URI.
            v.setImageResource(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            v.setImageURI(Uri.parse(value));
        }
    }

    @Override
    public final Filter getFilter() {
        // The filter is created on first use and then reused for every search.
        if (filter == null) {
            filter = new MappedItemFilter(this);
        }
        return filter;
    }
}
