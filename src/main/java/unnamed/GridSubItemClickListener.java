/*
 * Whole-card tap handler that GridItemAdapter sets on shop cards; it passes the chosen action of
 * its BaseItem to ItemOpener.launch with the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the cell's first action marked default, or else its first action.
 */
final class GridSubItemClickListener
    implements android.view.View.OnClickListener
{

    GridSubItemClickListener(GridItemAdapter gridItemAdapter, BaseItem baseItem)
    {
        adapter = gridItemAdapter;
        entry = baseItem;
    }

    @Override
    public final void onClick(View view)
    {
        // A null or empty action list makes the tap do nothing.
        if(entry.actions != null && entry.actions.size() > 0)
        {
            ActionItem action = entry.actions.get(0);
            // Only the first default wins, so with [A, B(default), C(default)] B is launched; with
            // none marked, A is kept.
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

    private GridItemAdapter adapter;
    private BaseItem entry;
}
