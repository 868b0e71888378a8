/*
 * LoadCallback whose onLoad passes the grid's current response to its activity's showListInfo.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CListGridImgTxtView;

public final class RefreshCallbackImpl implements LoadCallback {

    private CListGridImgTxtView grid;

    public RefreshCallbackImpl (CListGridImgTxtView grid)
    {
        this.grid = grid;
    }

    @Override
    public final void onLoad() {
        grid.getActivity(grid).showListInfo(grid.getResponse(grid));
    }

}
