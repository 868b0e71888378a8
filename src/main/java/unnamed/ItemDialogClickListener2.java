/*
 * Maps a dialog choice index to a status action or a reload. An index below the action count
 * launches that action; an index equal to the count reloads the list on a new thread unless
 * refresh is disabled. With three actions, choice 1 opens the second action and choice 3 reloads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CListGridView;

public final class ItemDialogClickListener2 implements android.content.DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialoginterface, int i) {
		if (i < status.actions.size()) {
			ItemOpener.launch((Activity) context, status.actions.get(i), null);
		} else
		if (i == status.actions.size() && !status.refreshDisabled) {
			(new Thread(CListGridView.getLoader(listView))).start();
		} else {
			CharSequence acharsequence[] = items;
		}
	}

	public ItemDialogClickListener2(CListGridView listgridview, StatusInfo statusinfo, Context context1, CharSequence acharsequence[]) {
		listView = listgridview;
		status = statusinfo;
		context = context1;
		items = acharsequence;
	}

	private CListGridView listView;
	private StatusInfo status;
	private Context context;
	private CharSequence items[];
}
