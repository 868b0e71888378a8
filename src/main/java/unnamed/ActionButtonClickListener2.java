package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CListView;

/**
 * Runs a row's single visible action.
 */
final class ActionButtonClickListener2 implements View.OnClickListener
{
	// variabls
	private ActionItem action;
	private ListItemAdapter adapter;
	private BaseItem item;
	
	
	// construction
	ActionButtonClickListener2(ListItemAdapter adapter, ActionItem action, BaseItem item)
	{
		this.adapter = adapter;
		this.action = action;
		this.item = item;
	}
	
	
	// implements View.OnClickListener
	public final void onClick(View view)
	{
		ItemOpener.launch(adapter.activity, action, null);
		
		// After launching, action id 402, or mode 1 with action type 4, also drops this row. A new adapter
		// then rebinds the list.
		if(action.actionId == 402)
		{
			CListView.getItems(adapter.listView).remove(item);
			
			ListItemAdapter listAdapter = new ListItemAdapter(adapter.listView, adapter.activity);
			CListView.getListView(adapter.listView).setAdapter(listAdapter);
		}
		else if(action.mode == 1 && action.actionType == 4)
		{
			CListView.getItems(adapter.listView).remove(item);
			
			ListItemAdapter listAdapter = new ListItemAdapter(adapter.listView, adapter.activity);
			CListView.getListView(adapter.listView).setAdapter(listAdapter);
		}
	}
}
