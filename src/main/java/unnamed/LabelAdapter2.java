/*
 * Adapter for the CListView's sort labels, one ActionItem per position from the list passed in.
 * Rows inflated here carry a LabelViewHolder3 as their tag, so a recycled row reuses its text and
 * arrow views. Each bind colours the text by whether the position is the selected label, picks an
 * arrow from sortState, and wires the text to LabelClickListener3.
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

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListView;

public final class LabelAdapter2 extends BaseAdapter
{
    private ArrayList items;
    private LayoutInflater inflater;
    BaseActivity activity;
    final CListView view;
    
    public LabelAdapter2(CListView view , BaseActivity activity , ArrayList items)
    {
        this.view = view;
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        return position;
    }
    
    @Override
    public final View getView(int position , View convertView, ViewGroup parent) {
        ActionItem item;
        LabelViewHolder3 viewHolder;
        View row = convertView;

        item = (ActionItem) this.items.get(position);

        if (item != null) {

            // A row without a tag gets a fresh holder; with no parent given, the inflater applies
            // none of the parent's layout params.
            if ((row == null) || (row.getTag() == null)) {
                viewHolder = new LabelViewHolder3(this);
                row = inflater.inflate(R.layout.labelitem, null);
                viewHolder.text = (TextView) row.findViewById(R.id.text);
                viewHolder.arrow = (ImageView) row.findViewById(R.id.arrow);
                row.setTag(viewHolder);
            }
            else {
                viewHolder = (LabelViewHolder3) row.getTag();
            }
            
            // Compared by position: if the selected label is 2, only the row at position 2 gets
            // CustomListColor3.
            if(CListView.getSelectedLabel(this.view) == position)
            {
                viewHolder.text.setTextColor(this.view.getResources().getColor(R.color.CustomListColor3));
            }
            else
            {
                viewHolder.text.setTextColor(this.view.getResources().getColor(R.color.CustomListColor2));
            }
            
            // Any sortState other than 10 or 11 leaves the arrow image as the row last had it.
            if (item.sortState == 10) {
                viewHolder.arrow.setImageResource(R.drawable.arrow_label_up);
            } else if (item.sortState == 11) {
                viewHolder.arrow.setImageResource(R.drawable.arrow_label_down);
            }

            viewHolder.text.setText(item.title);
            // The click goes on the text view, not the row, and each bind replaces it with one
            // bound to this position's item.
            viewHolder.text.setOnClickListener(new LabelClickListener3(this, item));
        }
        return row;
    }
  
}
