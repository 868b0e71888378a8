package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

/**
 * Maps a tap on the action sheet to a status action.
 */
public final class ActionSheetClickListener implements DialogInterface.OnClickListener {

	private StatusInfo data;
	private CharSequence[] sequences;
	private Context context;
	private WeiboDetailPageView view;
	
	public ActionSheetClickListener(WeiboDetailPageView weiboDetailPageView, StatusInfo commentlistIndex, Context threadPool, CharSequence[] items) {
		view =  weiboDetailPageView;
		data =  commentlistIndex;
		context = threadPool;
		sequences = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Entries map to data.actions by index. The entry just past the actions runs the page's
		// action task unless refreshDisabled is set. With 3 actions, 0 to 2 open actions and 3 runs
		// the task.
		if(which < data.actions.size())
			ItemOpener.launchFromContext(context, data.actions.get(which), null);
		else if((which == data.actions.size()) && (!data.refreshDisabled)){
			new Thread(WeiboDetailPageView.getActionTask(view)).start();
		} else {
			CharSequence[] items = sequences;
		}
	}

}
