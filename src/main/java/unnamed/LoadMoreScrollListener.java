/*
 * Starts loading the grid's next page when its list is scrolled to the end.
 */
package unnamed;

import android.widget.AbsListView;

import www.ml43jianfei.client1088793.view.CListGridImgTxtView;

public final class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    private CListGridImgTxtView grid;

    public LoadMoreScrollListener (CListGridImgTxtView lv)
    {
        grid = lv;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
        // Fires only when the list is longer than the screen, its last item is visible, and the
        // first visible position differs from the one that started the previous load. For example,
        // with 40 items and 12 visible, reaching first position 28 triggers it once.
        if (visibleItemCount < totalItemCount
                && firstVisibleItem + visibleItemCount == totalItemCount
                && firstVisibleItem != grid.getLastScrollPosition(grid)) {
            // Nothing happens on the last page or while a load is running. The position is
            // recorded first, so repeated scroll callbacks at the same spot do not start another
            // load.
            if (grid.getPage(grid) < grid.getPageCount(grid) && !grid.isLoading(grid)) {
                grid.setLastScrollPosition(grid, firstVisibleItem);
                // With refresh off, GridUpdateTask appends the new page instead of clearing the
                // lists.
                grid.setRefresh(grid, false);
                grid.nextPage(grid);
                grid.getProgressDialog(grid).show();
                new Thread(grid.getLoadTask(grid)).start();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
