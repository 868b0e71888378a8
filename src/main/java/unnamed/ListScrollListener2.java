/*
 * Scroll listener that loads the next page of a CListView once the last row comes into view. While
 * the load runs on a new thread, it turns the footer row into a loading indicator.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListView;

public final class ListScrollListener2 implements AbsListView.OnScrollListener {
    private CListView listView;

    public ListScrollListener2(CListView cListView) {
        listView = cListView;
    }

    @Override
    public final void onScroll(AbsListView view, int position, int visibleCount, int totalCount) {
        // Only react once when the end of the list comes into view
        if (visibleCount >= totalCount || visibleCount + position != totalCount || position == CListView.getLastVisible(this.listView)) {
            return;
        }
        // Recorded even when no page remains, so later scroll events at the same position return
        // early; e.g. 21 rows with 6 visible from position 15 reach 15 + 6 = 21 and get here once.
        CListView.setLastVisible(this.listView, position);
        // Refresh is cleared so the loaded page is appended, and the page counter advances before
        // the load task starts.
        if (CListView.getPage(this.listView) < CListView.getPageCount(this.listView) && !CListView.isLoading(this.listView)) {
            // The last visible child is the footer row, switched to its loading indicator.
            View child = view.getChildAt(visibleCount - 1);
            CListView.setRefresh(this.listView, false);
            child.findViewById(R.id.listicon).setVisibility(View.GONE);
            child.findViewById(R.id.title).setVisibility(View.GONE);
            child.findViewById(R.id.summary).setVisibility(View.GONE);
            child.findViewById(R.id.loading).setVisibility(View.VISIBLE);
            CListView.nextPage(this.listView);
            new Thread(CListView.getLoadTask(this.listView)).start();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
