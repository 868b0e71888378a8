/*
 * Shows the share choices in a grid, where each cell shows the icon resource and name of the
 * ShareItem at its position. Cells are reused through convertView, with a ShareGridHolder stored
 * as the view tag. The icon and label lookups therefore happen once per inflated cell.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.ShareActivity;

public final class ShareGridAdapter extends BaseAdapter {
    private ShareActivity activity;
    /**
     * 列表项容器列表
     */
    private List items;
    /**
     * 系统的上下文对象
     */
    private Context context;
    /**
     * 列表项布局装载器
     */
    private LayoutInflater inflater;

    /**
     * 初始化分享方式gridview适配器
     *
     * @param context 系统的上下文对象
     * @param items   列表项容器列表
     */
    public ShareGridAdapter(ShareActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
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
        ShareGridHolder holder;
        // A new cell is inflated with a null parent, and its child views are stored in the tag.
        if (convertView == null) {
            holder = new ShareGridHolder(activity);
            convertView = inflater.inflate(R.layout.share_griditem, null);

            holder.icon = (ImageView) convertView.findViewById(R.id.imgSharePic);
            holder.label = (TextView) convertView.findViewById(R.id.txtShareName);
            convertView.setTag(holder);
            
        } else {
            // A recycled cell's tag is the holder this adapter set when it inflated that cell.
            holder = (ShareGridHolder) convertView.getTag();
        }

        // Both views are set on every call, which overwrites what a recycled cell showed.
        // iconResId is an Integer and is unboxed for setImageResource.
        holder.icon.setImageResource(((ShareItem)items.get(position)).iconResId);
        holder.label.setText(((ShareItem)items.get(position)).name);

        return convertView;
    }
}
