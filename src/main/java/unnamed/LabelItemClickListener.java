/*
 * Label tap handler for the list grid view: the tapped action becomes the view's selected item,
 * and then the view is refreshed.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CListGridView;

final class LabelItemClickListener implements android.view.View.OnClickListener {
	public final void onClick(View view) {
		CListGridView.selectItem(adapter.view, item);
		CListGridView.refresh(adapter.view);
	}

	private LabelAdapter adapter;
	private ActionItem item;

	LabelItemClickListener(LabelAdapter labeladapter, ActionItem actionitem) {
		adapter = labeladapter;
		item = actionitem;
	}
}
