/*
 * Label tap handler for the image-and-text grid view: it makes the tapped action the view's
 * selected item, then reloads the view.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CListGridImgTxtView;

final class LabelClickListener2 implements android.view.View.OnClickListener {
	public final void onClick(View view) {
		CListGridImgTxtView.selectItem(outer.view, item);
		CListGridImgTxtView.reload(outer.view);
	}

	private ActionItem item;
	private LabelListAdapter2 outer;

	LabelClickListener2(LabelListAdapter2 adapter, ActionItem item1) {
		outer = adapter;
		item = item1;
	}
}
