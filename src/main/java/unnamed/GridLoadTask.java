/*
 * Background loader for the image/text grid. It marks the grid as loading and fetches the current
 * page of the grid's source with the grid's parameters. It then either shows the content or hands
 * a failure to the UI thread through the grid's handler.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CListGridImgTxtView;

public final class GridLoadTask implements Runnable {
    final CListGridImgTxtView grid;

    public GridLoadTask(CListGridImgTxtView grid)
    {
        this.grid = grid;
    }

    @Override
    public final void run() {

        grid.setLoading(grid, true);

        try {
            // The response is stored on the grid first, because both the status check and
            // showContent read it back from there.
            grid.setResponse(grid, AddressApi.loadList(grid.getActivity(grid), grid.getSourceId(grid), "", grid.getPage(grid), 0, grid.getParams(grid)));
            grid.setFirstLoad(grid, false);

            if (!grid.getResponse(grid).statusInfo.success) {
                StatusInfo result = grid.getResponse(grid).statusInfo;
                String extra = grid.getResponse(grid).statusInfo.message;
                grid.setLoading(grid, false);
                grid.getHandler(grid).post(new GridShowResultTask(this, result, extra));
            } else {
                grid.showContent(grid);
            }
        } catch (Exception e) {
            grid.getProgressDialog(grid).dismiss();
            grid.setLoading(grid, false);
            grid.getHandler(grid).post(new GridErrorDialogTask(this, e));
        }
    }
}
