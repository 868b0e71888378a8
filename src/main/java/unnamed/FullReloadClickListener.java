/*
 * Tap handler for an ItemListAdapter row that starts a further load. It clears the list view's
 * refresh flag, hides the row's title and summary, shows its loading indicator, calls onLoadMore,
 * and runs the load task on a new thread, off the UI thread.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListFullView;

final class FullReloadClickListener
    implements android.view.View.OnClickListener
{

    FullReloadClickListener(ItemListAdapter itemListAdapter)
    {
        adapter = itemListAdapter;
    }

    @Override
    public final void onClick(View view)
    {
        CListFullView.setRefresh(adapter.listView, false);
        view.findViewById(R.id.title).setVisibility(View.GONE);
        view.findViewById(R.id.summary).setVisibility(View.GONE);
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        CListFullView.onLoadMore(adapter.listView);
        (new Thread(CListFullView.getLoadTask(adapter.listView))).start();
    }

    private ItemListAdapter adapter;
}
