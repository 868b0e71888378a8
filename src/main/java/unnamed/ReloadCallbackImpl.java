/*
 * ReloadCallback that answers onReload by calling reload for the grid it was built with.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CListGridImgTxtView;

public final class ReloadCallbackImpl implements ReloadCallback {

    private CListGridImgTxtView grid;

    public ReloadCallbackImpl (CListGridImgTxtView grid)
    {
        this.grid = grid;
    }

    @Override
    public final void onReload() {
        grid.reload(grid);
    }
}
