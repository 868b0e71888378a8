package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CListFullView;

/**
 * Runs an item's action. For action id 402, or mode 1 with action type 4, the item is removed afterwards
 * and a new adapter redraws the list.
 */
final class FullActionRemoveListener
    implements android.view.View.OnClickListener
{

    FullActionRemoveListener(ItemListAdapter itemListAdapter, ActionItem actionItem, BaseItem baseItem)
    {
        adapter = itemListAdapter;
        action = actionItem;
        entry = baseItem;
    }

    @Override
    public final void onClick(View view)
    {
        ItemOpener.launch(adapter.activity, action, null);
        // The action is launched before the removal check, so it always runs.
        if(action.actionId == 402 || action.mode == 1 && action.actionType == 4)
        {
            CListFullView.getItems(adapter.listView).remove(entry);
            CListFullView.getListView(adapter.listView).setAdapter(new ItemListAdapter(adapter.listView, adapter.activity));
        }
    }

    private ItemListAdapter adapter;
    private BaseItem entry;
    private ActionItem action;
}
