/*
 * Opens ShareActivity for a single action item when clicked. The intent carries the item under the
 * "ActionItem" key and the action set's title under the "Title" key. Nothing else from the content
 * view is passed along.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ShareActivity;
import www.ml43jianfei.client1088793.view.ContentShowView;

public final class ShareClickListener3 implements View.OnClickListener {
	private ContentShowView contentView;

	private ActionItem item;

	private ActionSet info;

	public ShareClickListener3(ContentShowView view, ActionItem item, ActionSet info) {
		this.contentView = view;
		this.item = item;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(ContentShowView.getActivity(this.contentView), ShareActivity.class);
		intent.putExtra("ActionItem", this.item);
		intent.putExtra("Title", this.info.title);
		ContentShowView.getActivity(this.contentView).startActivity(intent);
	}
}
