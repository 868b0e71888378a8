package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CListView;

final class ItemSingleActionListener implements View.OnClickListener
{
    private CListAdapter adapter;
    private FullSection item;
    
    
    ItemSingleActionListener(CListAdapter adapter , FullSection item)
    {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(View v)
    {
        // Only attached when the item has exactly one action, so index 0 is that action.
        ItemOpener.launch(adapter.activity, this.item.actions.get(0), null);
        // If the item's single action has action id 402, or the item has type 4 and the action
        // has mode 1, the item is removed after launch.
        if ((this.item.actions.get(0).actionId == 402)||((this.item.type == 4)&&(this.item.actions.get(0).mode == 1)))
        {
            CListView.getSections(adapter.view).remove(this.item);
            // A new adapter is set so the list redraws without the removed item.
            CListView.getListView(adapter.view).setAdapter(new CListAdapter(adapter.view, adapter.activity));
        }        
    }

}
