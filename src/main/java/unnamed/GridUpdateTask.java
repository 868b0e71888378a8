/*
 * Merges a freshly loaded page into the grid. A refresh empties the folder and image lists;
 * otherwise the trailing placeholder entries are dropped. The response's list items are then
 * appended to the folders or, when there are none, its full sections to the images. The grid
 * view's adapter is then updated or replaced, and the task ends by clearing loading, showing list
 * info and dismissing the progress dialog.
 */
package unnamed;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.view.CListGridImgTxtView;

public final class GridUpdateTask implements Runnable {

    private CListGridImgTxtView grid;

    public GridUpdateTask (CListGridImgTxtView grid)
    {
        this.grid = grid;
    }

    @Override
    public final void run() {
        if (grid.isRefresh(grid)) {
            grid.getFolders(grid).clear();
            grid.getImages(grid).clear();
        } else {
            // drop the trailing placeholder entry before appending the next page
            if (grid.getFolders(grid).size() > 0
                    && grid.getFolders(grid).get(
                    grid.getFolders(grid).size() - 1) instanceof GridItemData) {
                // For example, on page 2 with 10 folders plus a placeholder and 10 new items, the
                // placeholder is removed here and the list ends with 20 entries.
                grid.getFolders(grid).remove(
                        grid.getFolders(grid).size() - 1);
                // With a page count of 1, the current adapter is refreshed with the trimmed list
                // at once.
                if (grid.getPageCount(grid) == 1) {
                    GridItemAdapter adp = (GridItemAdapter)grid.getGridView(grid).getAdapter();
                    adp.entries = grid.getFolders(grid);
                    adp.notifyDataSetChanged();
                }
            }
            // The images list is trimmed the same way; its placeholder is an ImageItemData.
            if (grid.getImages(grid)
                    .size() > 0
                    && grid.getImages(grid).get(grid.getImages(grid)
                    .size() - 1) instanceof ImageItemData) {
                grid.getImages(grid).remove(grid.getImages(grid).size() - 1);
                if (grid.getPageCount(grid) == 1) {
                    GridImageAdapter adp = (GridImageAdapter)grid.getGridView(grid).getAdapter();
                    adp.items = grid.getImages(grid);
                    adp.notifyDataSetChanged();
                }
            }
        }
        // Labels are set up fresh when both lists are empty, for example right after a refresh
        // cleared them; otherwise they are updated. Either way they come from the response's
        // actions.
        if (grid.getFolders(grid).size() <= 0 && grid.getImages(grid).size() <= 0) {
            this.grid.initLabels(this.grid.getResponse(grid).actions);
        } else {
            grid.setLabels(grid, this.grid.getResponse(grid).actions);
        }
        // Folder items take precedence: full sections are used only when the response carries no
        // list items.
        if (grid.getResponse(grid).listItems.size() > 0) {
            for (BaseItem folderItem : grid.getResponse(grid).listItems) {
                grid.getFolders(grid).add(folderItem);
            }
            // From page 2 on, the existing adapter is given the grown list and any failure there
            // is ignored; page 1 installs a new adapter instead.
            if (grid.getPage(grid) > 1) {
                try {
                    GridItemAdapter adp = (GridItemAdapter)grid.getGridView(grid).getAdapter();
                    adp.entries = grid.getFolders(grid);
                    adp.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                grid.getGridView(grid).setAdapter(
                        new GridItemAdapter(this.grid, grid.getActivity(grid)));
            }
        } else if (grid.getResponse(grid).fullSections.size() > 0) {
            for (FullSection fullSection : grid.getResponse(grid).fullSections) {
                grid.getImages(grid).add(fullSection);
            }
            // The images follow the same rule: the existing adapter is updated from page 2, and a
            // new GridImageAdapter is installed on page 1.
            if (grid.getPage(grid) > 1) {
                try {
                    GridImageAdapter adp = (GridImageAdapter)grid.getGridView(grid).getAdapter();
                    adp.items = grid.getImages(grid);
                    adp.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                grid.getGridView(grid).setAdapter(
                        new GridImageAdapter(this.grid, grid.getActivity(grid)));
            }
        }
        // Clearing loading here allows LoadMoreScrollListener to request the next page.
        grid.setLoading(grid, false);
        grid.getActivity(grid).showListInfo(grid.getResponse(grid));
        grid.getProgressDialog(grid).dismiss();
    }
}
