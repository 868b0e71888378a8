/*
 * Click on the paging row: clears the CListView's refresh flag (a click on an ordinary row sets
 * it), swaps the row's title and summary for the loading indicator, advances the page and runs the
 * load task on a new thread.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListView;

final class TitleClickListener implements View.OnClickListener
{
    private CListAdapter adapter;
    TitleClickListener(CListAdapter adapter)
    {
        this.adapter = adapter;
    }
    @Override
    public final void onClick(View v)
    {
        CListView.setRefresh(this.adapter.view, false);
        v.findViewById(R.id.title).setVisibility(View.GONE);
        v.findViewById(R.id.summary).setVisibility(View.GONE);
        v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        CListView.nextPage(adapter.view);
        new Thread(CListView.getLoadTask(adapter.view)).start();
    }
}
