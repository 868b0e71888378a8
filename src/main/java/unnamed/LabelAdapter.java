/*
 * Adapter for the grid view's row of label actions. Each label shows its action title, takes a
 * colour based on whether it sits at the grid's selected index, and may show an up or down arrow
 * by action type. Tapping a label's text selects that action on the grid and refreshes it through
 * LabelItemClickListener. Views are recycled with a LabelViewHolder2 kept in each view's tag.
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
import www.ml43jianfei.client1088793.view.CListGridView;

public final class LabelAdapter extends BaseAdapter {
	private ArrayList items = null;
	final CListGridView view;
	private LayoutInflater inflater = null;

	public LabelAdapter(CListGridView listgridview, ArrayList list) {
		view = listgridview;
		items = list;
		inflater = (LayoutInflater)CListGridView.getActivity(listgridview).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View view1, ViewGroup viewgroup) {
		ActionItem actionitem = (ActionItem)items.get(i);
		// A null entry returns the recycled view unchanged, which may itself be null.
		if (actionitem == null) {
			return view1;
		}
		LabelViewHolder2 labelviewholder2 = null;
		// A recycled view without a holder tag is replaced by a freshly inflated one, not reused.
		if (view1 == null || view1.getTag() == null) {
			labelviewholder2 = new LabelViewHolder2(this);
			view1 = inflater.inflate(R.layout.labelitem, null);
			labelviewholder2.textView = (TextView)view1.findViewById(R.id.text);
			labelviewholder2.arrowView = (ImageView)view1.findViewById(R.id.arrow);
			view1.setTag(labelviewholder2);
		} else {
			labelviewholder2 = (LabelViewHolder2)view1.getTag();
		}
		// The selected label gets CustomListColor3 and the rest CustomListColor2; every bind sets
		// the colour, so a recycled view keeps no stale highlight.
		if (CListGridView.getSelectedIndex(view) == i) {
			labelviewholder2.textView.setTextColor(view.getResources().getColor(R.color.CustomListColor3));
		} else {
			labelviewholder2.textView.setTextColor(view.getResources().getColor(R.color.CustomListColor2));
		}
		// Type 10 shows the up arrow and type 11 the down arrow; any other type leaves whatever
		// image the recycled view already had.
		if (actionitem.actionType == 10) {
			labelviewholder2.arrowView.setImageResource(R.drawable.arrow_label_up);
		} else
		if (actionitem.actionType == 11) {
			labelviewholder2.arrowView.setImageResource(R.drawable.arrow_label_down);
		}
		labelviewholder2.textView.setText(actionitem.title);
		// A new listener on each bind ties the text to this row's current action.
		labelviewholder2.textView.setOnClickListener(new LabelItemClickListener(this, actionitem));
		return view1;
	}
}
