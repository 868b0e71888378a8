/*
 * Row click handler that launches exactly one of the item's actions through ItemOpener.
 */
package unnamed;

import android.view.View;

final class ItemClickListener3 implements View.OnClickListener
{
	// variables
	private BaseItem item;
	private ListItemAdapter adapter;
	
	
	// construction
	ItemClickListener3(ListItemAdapter adapter, BaseItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	
	// implements View.OnClickListener
	public final void onClick(View view)
	{
		// A null or empty action list makes the click do nothing.
		if(item.actions == null || item.actions.size() <= 0)
		{
			return;
		}
		
		// The first action is the default, but the first action flagged hidden wins. For example,
		// with flags [false, true, true], index 1 is launched.
		ActionItem activeAction = item.actions.get(0); // at least one action
		
		// hidden one
		for(int i=0; i<item.actions.size(); i++)
		{
			if(item.actions.get(i).hidden)
			{
				activeAction = item.actions.get(i);
				break;
			}
		}
		
		// launch
		if(activeAction != null)
		{
			ItemOpener.launch(adapter.activity, activeAction, null);
		}
	}
}
