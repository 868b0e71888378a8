/*
 * Adapter for the image viewer's menu bar, where each item is an ActionItem whose actionId picks
 * the row's icon, label and click handler. Id 100 returns to the main screen through
 * BackHomeClickListener, which starts from the context field. Id 105 saves the image through
 * DownloadClickListener, which uses the activity field. Rows reuse their views through a
 * ViewHolder kept as the view tag.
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

import www.ml43jianfei.client1088793.ImageViewerActivity;
import www.ml43jianfei.client1088793.R;

final public class MenuBarAdapter extends BaseAdapter {

    final ImageViewerActivity activity;
    private LayoutInflater inflater;
    /**
     * This is a raw list, and getView casts each element to ActionItem, so any other element type
     * fails with a ClassCastException.
     */
    private ArrayList items;

    Context context;

    public MenuBarAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // The id is simply the position, since items carry no stable ids.
        return position;
    }

    public final View getView(final int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        ViewHolder holder;

        // convertView is reused only when it already carries a ViewHolder;
        // otherwise a new view is inflated.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder)) {
            holder = new ViewHolder();

            // Inflate a new view and setup the view holder for future use
            convertView = inflater.inflate(R.layout.menubar_item, null);

            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.label = (TextView) convertView.findViewById(R.id.name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ActionItem item = (ActionItem) items.get(position);
        switch (item.actionId) {
        case 100:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_icon_home));
            holder.label.setText(activity.getResources().getString(R.string.backhome));
            // A new listener is created on every bind and replaces the one left on a recycled
            // view.
            convertView.setOnClickListener(new BackHomeClickListener(this));
            break;
            
        case 105:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_icon_save));
            holder.label.setText(activity.getResources().getString(R.string.downloadimage));
            convertView.setOnClickListener(new DownloadClickListener(this));
            break;

        default:
            break;
        }
        return convertView;
    }
}
