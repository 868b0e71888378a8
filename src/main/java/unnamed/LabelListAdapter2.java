/*
 * Adapter for the label row of the image-and-text grid view. Each label shows its action title, is
 * coloured by whether it sits at the view's selected index, and may show an up or down arrow by
 * action type. Tapping the text selects that action and reloads the view through
 * LabelClickListener2. Views are recycled with a LabelHolder kept in each view's tag.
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
import www.ml43jianfei.client1088793.view.CListGridImgTxtView;

public final class LabelListAdapter2 extends BaseAdapter {
	private LayoutInflater inflater = null;
	private ArrayList items = null;
	final CListGridImgTxtView view;

	public LabelListAdapter2(CListGridImgTxtView gridview, ArrayList list) {
		view = gridview;
		items = list;
		inflater = (LayoutInflater)CListGridImgTxtView.getActivity(view).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int pos) {
		return items.get(pos);
	}

	public final long getItemId(int pos) {
		return pos;
	}

	public final View getView(int pos, View view1, ViewGroup viewgroup) {
		ActionItem actionitem = (ActionItem)items.get(pos);
		// A null entry returns the recycled view unchanged, which may itself be null.
		if (actionitem == null) {
			return view1;
		}
		LabelHolder labelholder = null;
		// A recycled view without a holder tag is replaced by a freshly inflated one, not reused.
		if (view1 == null || view1.getTag() == null) {
			labelholder = new LabelHolder(this);
			view1 = inflater.inflate(R.layout.labelitem, null);
			labelholder.textView = (TextView)view1.findViewById(R.id.text);
			labelholder.arrowView = (ImageView)view1.findViewById(R.id.arrow);
			view1.setTag(labelholder);
		} else {
			labelholder = (LabelHolder)view1.getTag();
		}
		// The selected label gets CustomListColor3 and the rest CustomListColor2; every bind sets
		// the colour, so recycled rows keep no stale highlight.
		if (CListGridImgTxtView.getSelectedIndex(view) == pos) {
			labelholder.textView.setTextColor(view.getResources().getColor(R.color.CustomListColor3));
		} else {
			labelholder.textView.setTextColor(view.getResources().getColor(R.color.CustomListColor2));
		}
		// Type 10 shows the up arrow and type 11 the down arrow; other types leave the recycled
		// view's previous arrow image.
		if (actionitem.actionType == 10) {
			labelholder.arrowView.setImageResource(R.drawable.arrow_label_up);
		} else
		if (actionitem.actionType == 11) {
			labelholder.arrowView.setImageResource(R.drawable.arrow_label_down);
		}
		labelholder.textView.setText(actionitem.title);
		labelholder.textView.setOnClickListener(new LabelClickListener2(this, actionitem));
		return view1;
	}
}
