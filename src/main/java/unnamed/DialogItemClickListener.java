/*
 * Handles a choice in the detail page's option dialog. A position below the action count opens
 * that action. The position right after them starts the page's refresh task on a new thread,
 * unless refresh is disabled.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

public final class DialogItemClickListener implements
		DialogInterface.OnClickListener {
	private CommodityDetailPageView view;
	private StatusInfo data;
	private Context context;
	private CharSequence[] items;

	public DialogItemClickListener(CommodityDetailPageView v, StatusInfo status,
			Context context, CharSequence[] items) {
		this.view = v;
		this.data = status;
		this.context = context;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int item) {
		// With 3 actions, items 0 to 2 open actions and item 3 refreshes the page.
		if (item < data.actions.size())
			ItemOpener.launch((Activity) context,
					data.actions.get(item), null);
		else if ((item == data.actions.size()) && (!data.refreshDisabled))
			new Thread(CommodityDetailPageView.getRefreshTask(view)).start();
		else {
			CharSequence[] choices = this.items;
		}
	}
}
