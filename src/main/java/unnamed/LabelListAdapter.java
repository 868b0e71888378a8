/*
 * Adapter showing the gallery's labels as text rows with an arrow. The row at the gallery's
 * selected index gets a different text color. Each row's text carries a LabelClickListener that
 * selects its label and reloads. Rows are recycled through a LabelViewHolder stored as the view
 * tag.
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
import www.ml43jianfei.client1088793.view.CListGalleryView;

public final class LabelListAdapter extends BaseAdapter {

    final CListGalleryView gallery;
    private ArrayList items;

    private LayoutInflater inflater;

    public LabelListAdapter(CListGalleryView gallery, ArrayList items) {
        super();
        this.gallery = gallery;
        this.items = items;
        // The inflater is taken once from the gallery's activity, so the gallery must already
        // return an activity when the adapter is built.
        inflater = (LayoutInflater) CListGalleryView.getActivity(gallery)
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
    public final long getItemId(int l) {
        return (long) l;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final ActionItem label = (ActionItem) this.items.get(position);
        // A null entry returns the recycled view unchanged, which may itself be null, and nothing
        // is bound.
        if (label == null) {
            return convertView;
        }
        LabelViewHolder holder;
        // A recycled view without a tag is inflated anew, because the holder lookup below depends
        // on the tag.
        if (convertView == null || convertView.getTag() == null) {
            holder = new LabelViewHolder(this);
            // With no parent passed, the row root's layout parameters from the XML are not
            // applied.
            convertView = this.inflater.inflate(R.layout.labelitem,
                    null);
            holder.textView = ((TextView) convertView.findViewById(R.id.text));
            holder.arrowView = ((ImageView) convertView.findViewById(R.id.arrow));
            convertView.setTag(holder);
        } else {
            holder = (LabelViewHolder) convertView.getTag();
        }
        // The color is set on every bind, so a recycled row that was highlighted loses the
        // highlight when it shows another position.
        if (CListGalleryView.getSelectedIndex(gallery) == position) {
            holder.textView.setTextColor(gallery.getResources()
                    .getColor(R.color.CustomListColor3));
        } else {
            holder.textView.setTextColor(gallery
                    .getResources()
                    .getColor(R.color.CustomListColor2));
        }
        // actionType 10 selects the up arrow and 11 the down arrow. Any other type leaves whatever
        // image the recycled row already had.
        if (label.actionType == 10) {
            holder.arrowView.setImageResource(R.drawable.arrow_label_up);
        } else if (label.actionType == 11) {
            holder.arrowView.setImageResource(R.drawable.arrow_label_down);
        }
        holder.textView.setText(label.title);
        // A new listener on each bind ties the click to this position's label.
        holder.textView.setOnClickListener(new LabelClickListener(this, label));
        return convertView;
    }
}
