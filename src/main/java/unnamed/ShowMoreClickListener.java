/*
 * Action-button handler for rows with more than two visible actions. It passes the item's whole
 * action list to ItemOpener.showChoices.
 */
package unnamed;

import android.view.View;

final class ShowMoreClickListener implements View.OnClickListener
{
	// variables
	private ListItemAdapter adapter;
	private BaseItem item;
	
	
	// construction
	ShowMoreClickListener(ListItemAdapter adapter, BaseItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}


	// implements View.OnClickListener
	public final void onClick(View view)
	{
		ItemOpener.showChoices(adapter.activity, item.actions, null);
	}
}
