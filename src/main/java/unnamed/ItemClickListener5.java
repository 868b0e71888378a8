package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.ContentShowView;

public final class ItemClickListener5 implements DialogInterface.OnClickListener {
	private ContentShowView contentView;

	private Context context;

	private StatusInfo itemList;

	private CharSequence[] labels;

	public ItemClickListener5(ContentShowView view, StatusInfo status, Context context, CharSequence[] sequences) {
		this.contentView = view;
		this.itemList = status;
		this.context = context;
		this.labels = sequences;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indexes below the item count launch that action item. The slot right after the items
		// reloads on a new thread, but only when the status does not disable refresh.
		if (which < this.itemList.actions.size()) {
			ItemOpener.launchFromContext(this.context, this.itemList.actions.get(which), null);
		} else if ((which == this.itemList.actions.size()) && (!this.itemList.refreshDisabled)) {
			new Thread(this.contentView.loadTask).start();
		} else {
			CharSequence[] labelsCopy = this.labels;
		}
	}
}
