/*
 * Tile click handler that opens one action of the tapped item: the first one flagged default, or
 * the first in the list when none is flagged. Items with a null or empty action list do nothing.
 */
package unnamed;

import android.view.View;

final class GridItemClickListener3 implements android.view.View.OnClickListener {
    private GridItemAdapter2 adapter;
    private BaseItem         item;
    
    GridItemClickListener3(GridItemAdapter2 griditemadapter, BaseItem baseitem) {
        adapter = griditemadapter;
        item = baseitem;
    }
    
    public final void onClick(View view) {
        if (item.actions == null || item.actions.size() <= 0)
            return;
        
        // Prefer the action flagged as default, otherwise the first one
        ActionItem actionitem = item.actions.get(0);
        // With actions a, b (default), c this picks b; with none flagged, a stays chosen.
        for (int i = 0; i < item.actions.size(); i++) {
            if (item.actions.get(i).isDefault) {
                actionitem = item.actions.get(i);
                break;
            }
        }

        if (actionitem != null) {
            ItemOpener.launch(adapter.activity, actionitem, null);
        }
    }
}
