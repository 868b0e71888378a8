/*
 * Row tap handler for FullListAdapter that reloads the list with the tapped section's contents. It
 * sets the page to 1, points the query's sourceId at the section's id, sets the refresh flag and
 * resets the list, all before the load task starts on a new thread.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CListFullView;

final class FullSubListClickListener
    implements android.view.View.OnClickListener
{

    FullSubListClickListener(FullListAdapter fullListAdapter, FullSection fullSection)
    {
        parent = fullListAdapter;
        item = fullSection;
    }

    @Override
    public final void onClick(View view)
    {
        CListFullView.setPage(parent.view, 1);
        CListFullView.getQuery(parent.view).sourceId = item.id;
        CListFullView.setRefresh(parent.view, true);
        CListFullView.resetList(parent.view);
        (new Thread(CListFullView.getLoadTask(parent.view))).start();
    }

    private FullListAdapter parent;
    private FullSection item;
}
