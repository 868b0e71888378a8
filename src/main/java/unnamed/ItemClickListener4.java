/*
 * Row click for an ordinary list item: sets the CListView back to page 1, points its action's
 * sourceId at this item's id, marks a refresh, resets the list and runs the view's load task on a
 * new thread.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CListView;

final class ItemClickListener4 implements View.OnClickListener
{
    private CListAdapter adapter;
    private FullSection item;
    
    ItemClickListener4(CListAdapter adapter , FullSection item)
    {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(View v)
    {
        CListView.setPage(adapter.view , 1);
        CListView.getAction(adapter.view).sourceId = this.item.id;
        CListView.setRefresh(adapter.view, true);
        CListView.resetList(adapter.view);
        
        new Thread(CListView.getLoadTask(adapter.view)).start();
    }
}
