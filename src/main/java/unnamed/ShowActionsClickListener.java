/*
 * Shows the item's full action list as choices through ItemOpener.showChoices, with null as the
 * third argument.
 */
package unnamed;

import android.view.View;

final class ShowActionsClickListener
implements View.OnClickListener
{
private ListItem item;
private ItemListAdapter adapter;

ShowActionsClickListener(ItemListAdapter adapter, ListItem item)
{
this.adapter = adapter;
this.item = item;
}

public final void onClick(View v) {
	ItemOpener.showChoices(this.adapter.activity, this.item.actions, null);
}
}
