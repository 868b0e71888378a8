/*
 * Row tap listener for ItemListAdapter: it picks one action from the item's action list and passes
 * it to ItemOpener.launch with the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the item's first action marked default, or else its first action.
 */
final class FullItemOpenListener
    implements android.view.View.OnClickListener
{

    FullItemOpenListener(ItemListAdapter itemListAdapter, BaseItem baseItem)
    {
        adapter = itemListAdapter;
        entry = baseItem;
    }

    @Override
    public final void onClick(View view)
    {
        // A null or empty action list makes the tap do nothing.
        if(entry.actions != null && entry.actions.size() > 0)
        {
            ActionItem action = entry.actions.get(0);
            // Scans in order and stops at the first default, so with [A, B(default), C(default)] B
            // is launched; with none marked, A is kept.
            for(int i = 0; i < entry.actions.size(); i++)
                if(entry.actions.get(i).isDefault)
                {
                    action = entry.actions.get(i);
                    break;
                }

            if(action != null)
                ItemOpener.launch(adapter.activity, action, null);
        }
    }

    private ItemListAdapter adapter;
    private BaseItem entry;
}
