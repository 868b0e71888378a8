/*
 * Footer tap handler for FullListAdapter. It clears the view's refresh flag, swaps the tapped
 * row's title and summary for its loading indicator, calls onLoadMore on the view, and then runs
 * the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListFullView;

final class FullLoadMoreListener
    implements android.view.View.OnClickListener
{

    FullLoadMoreListener(FullListAdapter fullListAdapter)
    {
        parent = fullListAdapter;
    }

    @Override
    public final void onClick(View view)
    {
        CListFullView.setRefresh(parent.view, false);
        view.findViewById(R.id.title).setVisibility(View.GONE);
        view.findViewById(R.id.summary).setVisibility(View.GONE);
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        CListFullView.onLoadMore(parent.view);
        (new Thread(CListFullView.getLoadTask(parent.view))).start();
    }

    private FullListAdapter parent;
}
