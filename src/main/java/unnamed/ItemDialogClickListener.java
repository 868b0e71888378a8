package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CListView;

/**
 * Maps a dialog choice onto the status actions, followed by one reload entry.
 */
public final class ItemDialogClickListener implements DialogInterface.OnClickListener
{
	// variables
	private CListView listView;
	private StatusInfo result;
	private Context context;
	private CharSequence[] sequences;
	
	
	// construction
	public ItemDialogClickListener(CListView view, StatusInfo status, Context ctx, CharSequence[] items)
	{
		listView = view;
		result = status;
		context = ctx;
		sequences = items;
	}
	
	
	// implements OnClickListener
	public final void onClick(DialogInterface dialogInterface, int i)
	{
		// Indexes below the action count launch that action. For example, with 3 actions, 0 to 2
		// launch and 3 reloads when refreshDisabled is false. Any other index does nothing.
		if(i < result.actions.size())
		{
			ItemOpener.launch((Activity) context, result.actions.get(i), null);
		}
		else if(i == result.actions.size() && !result.refreshDisabled)
		{
			new Thread(CListView.getLoadTask(listView)).start();
		}
		else
		{
			CharSequence[] items = sequences;
		}
	}
}
